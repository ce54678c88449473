package app.wallpaper.ui;

import android.widget.SeekBar;

import callbacks.EditCallback;

/**
 * Forwards the border thickness bar's progress under key 5. This fires for both user and code
 * changes.
 */
public final class ThicknessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditCallback callback;

    public ThicknessSeekListener(EditCallback preferenceCallback) {
        this.callback = preferenceCallback;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        callback.onValueChanged(5, progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
