/*
 * Passes each SeekBar progress change to an edit callback under code 12; touch start and stop do
 * nothing.
 */
package app.wallpaper.ui;

import android.widget.SeekBar;

import callbacks.EditCallback;

public final class NotchTopRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditCallback presenter;

    public NotchTopRadiusSeekListener(EditCallback editCallback) {
        this.presenter = editCallback;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for user and programmatic changes alike, since fromUser is not checked.
        this.presenter.onValueChanged(12, Integer.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
