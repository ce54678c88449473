/*
 * Horizontal offset bar of a background row. Every progress change, whether from the user or from
 * code, first updates the holder's stored offset and then notifies its callback.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

/**
 * Writes the progress to owner.leftRightOffset and reports it under code 18.
 */
public final class HorizontalOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditItemAdapter.BackgroundViewHolder owner;

    public HorizontalOffsetSeekListener(EditItemAdapter.BackgroundViewHolder holder) {
        this.owner = holder;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The field is written before the callback runs, so the holder already holds the reported
        // value. For example, progress 40 stores 40 and then sends 40.
        this.owner.leftRightOffset = progress;
        this.owner.callback.onValueChanged(18, Integer.valueOf(progress));
    }

    /**
     * Tracking events need no work because each step is already reported.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}
