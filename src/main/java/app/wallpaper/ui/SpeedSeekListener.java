package app.wallpaper.ui;

import android.widget.SeekBar;

public final class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public SpeedSeekListener(EditItemAdapter.BackgroundViewHolder settings) {
        target = settings;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        target.upDownOffset = progress;
        target.callback.
                applyValue(17, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final EditItemAdapter.BackgroundViewHolder target;
}
