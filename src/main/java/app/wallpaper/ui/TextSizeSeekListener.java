/*
 * Handles the text-size bar of a background row. Its effect matches SizeSeekListener, which also
 * sets drawingSize and sends key 30, but it goes through onValueChanged rather than applyValue;
 * both end in onActionRequested.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

/**
 * Writes the progress to owner.drawingSize and reports it under code 30.
 */
public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditItemAdapter.BackgroundViewHolder owner;

    public TextSizeSeekListener(EditItemAdapter.BackgroundViewHolder holder) {
        this.owner = holder;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a setProgress made while the row binds also updates the
        // holder and reaches the host.
        this.owner.drawingSize = progress;
        this.owner.callback.onValueChanged(30, Integer.valueOf(progress));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}
