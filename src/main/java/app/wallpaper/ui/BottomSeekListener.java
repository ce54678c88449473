/*
 * Forwards every progress change of its SeekBar to the EditCallback as key 4, including changes
 * not made by the user; touch start and stop do nothing.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

import callbacks.EditCallback;

public final class BottomSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditCallback callback;
    public BottomSeekListener(EditCallback valueCallback) {
        this.callback = valueCallback;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Key 4 is the key applyValue stores as settings.bottomRadius.
        callback.onValueChanged(4, progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
