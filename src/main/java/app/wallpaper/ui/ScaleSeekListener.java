package app.wallpaper.ui;

import android.widget.SeekBar;

/**
 * Same effect as OffsetSeekListener: it sets owner.upDownOffset and reports code 17.
 */
public final class ScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditItemAdapter.BackgroundViewHolder owner;

    public ScaleSeekListener(EditItemAdapter.BackgroundViewHolder brushSettings) {
        this.owner = brushSettings;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.owner.upDownOffset = i;
        this.owner.callback.onValueChanged(17, Integer.valueOf(i));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}
