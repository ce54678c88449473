package app.wallpaper.ui;

import android.widget.SeekBar;

public final class LevelSeekListener2 implements SeekBar.OnSeekBarChangeListener {

    public final BrushPanelFragment.BrushSettings target;

    public LevelSeekListener2(BrushPanelFragment.BrushSettings settings) {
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
