/*
 * Each progress change of a background row's size bar, dragged or set in code, is stored in the
 * holder's drawingSize and sent to the host under key 30.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

public final class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditItemAdapter.BackgroundViewHolder target;

    public SizeSeekListener(EditItemAdapter.BackgroundViewHolder holder) {
        target = holder;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        target.drawingSize = progress;
        // applyValue ends in onActionRequested, just as onValueChanged does, and progress is boxed
        // to an Integer on the way.
        target.callback.
                applyValue(30, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
