/*
 * Handles the vertical-offset bar of a background row. The progress is passed on unchanged, so
 * whatever range the bar allows is the range of upDownOffset and of the key-17 value the host
 * gets.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

/**
 * Writes the progress to owner.upDownOffset and reports it under code 17.
 */
public final class VerticalOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditItemAdapter.BackgroundViewHolder owner;

    public VerticalOffsetSeekListener(EditItemAdapter.BackgroundViewHolder holder) {
        this.owner = holder;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The field is written before the callback, so the holder already carries the new offset
        // when onActionRequested runs.
        this.owner.upDownOffset = progress;
        this.owner.callback.onValueChanged(17, Integer.valueOf(progress));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}
