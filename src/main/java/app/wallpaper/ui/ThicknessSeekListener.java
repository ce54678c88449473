package app.wallpaper.ui;

import android.widget.SeekBar;

public final class ThicknessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public ThicknessSeekListener(BrushPanelFragment.BrushSettings settings) {
        target = settings;
    }

    /**
     * Runs on every change, including setProgress from code, because fromUser is not checked. It
     * stores leftRightOffset and sends key 18.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        target.leftRightOffset = progress;
        target.callback.
                applyValue(18, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final BrushPanelFragment.BrushSettings target;
}
