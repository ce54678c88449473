package app.wallpaper.ui;

import android.widget.SeekBar;

/**
 * Writes the progress to owner.drawingSize and reports it under code 30.
 */
public final class LevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditItemAdapter.BackgroundViewHolder owner;

    public LevelSeekListener(EditItemAdapter.BackgroundViewHolder brushSettings) {
        this.owner = brushSettings;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.owner.drawingSize = i;
        this.owner.callback.onValueChanged(30, Integer.valueOf(i));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}
