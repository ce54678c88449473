/*
 * Reports every SeekBar progress change to the EditCallback as key 3, with the progress boxed as
 * an Integer, whether or not the user moved the slider.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

import callbacks.EditCallback;

public final class TopSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditCallback callback;

    public TopSeekListener(EditCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Key 3 is the key applyValue writes to settings.topRadius.
        callback.onValueChanged(3, Integer.valueOf(progress));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
