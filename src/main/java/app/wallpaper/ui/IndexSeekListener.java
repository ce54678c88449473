package app.wallpaper.ui;

import android.widget.SeekBar;

/**
 * Writes the progress to owner.leftRightOffset and reports it under code 18.
 */
public final class IndexSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditItemAdapter.BackgroundViewHolder owner;

    public IndexSeekListener(EditItemAdapter.BackgroundViewHolder brushSettings) {
        this.owner = brushSettings;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.owner.leftRightOffset = i;
        this.owner.callback.onValueChanged(18, Integer.valueOf(i));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}
