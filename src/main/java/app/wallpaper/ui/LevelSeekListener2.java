package app.wallpaper.ui;

import android.widget.SeekBar;

public final class LevelSeekListener2 implements SeekBar.OnSeekBarChangeListener {

    public final EditItemAdapter.BackgroundViewHolder target;

    public LevelSeekListener2(EditItemAdapter.BackgroundViewHolder settings) {
        target = settings;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        target.drawingSize = progress;
        target.callback.
                applyValue(30, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
