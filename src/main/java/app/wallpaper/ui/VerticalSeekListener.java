/*
 * Each progress change of a background row's vertical bar, dragged or set in code, is stored in
 * upDownOffset and sent to the host under key 17.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

public final class VerticalSeekListener implements SeekBar.OnSeekBarChangeListener {
    public VerticalSeekListener(EditItemAdapter.BackgroundViewHolder holder) {
        target = holder;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        target.upDownOffset = progress;
        // progress is boxed to an Integer before it reaches onActionRequested.
        target.callback.
                applyValue(17, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final EditItemAdapter.BackgroundViewHolder target;
}
