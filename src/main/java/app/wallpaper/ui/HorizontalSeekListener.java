/*
 * Mirrors the horizontal bar into the holder's leftRightOffset and sends it under key 18. It goes
 * through applyValue, whereas HorizontalOffsetSeekListener uses onValueChanged.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

public final class HorizontalSeekListener implements SeekBar.OnSeekBarChangeListener {
    public HorizontalSeekListener(EditItemAdapter.BackgroundViewHolder holder) {
        target = holder;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The field is stored before applyValue, so the callback sees the updated holder.
        target.leftRightOffset = progress;
        target.callback.
                applyValue(18, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final EditItemAdapter.BackgroundViewHolder target;
}
