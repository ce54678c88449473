package app.wallpaper.ui;

import android.widget.SeekBar;

import callbacks.EditCallback;

public final class ThicknessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public ThicknessSeekListener(EditItemAdapter.BackgroundViewHolder holder) {
        target = holder;
        this.callback = null;
    }

    /**
     * Forwards the border thickness bar's progress under key 5. This fires for both user and code
     * changes.
     */
    public ThicknessSeekListener(EditCallback callback) {
        target = null;
        this.callback = callback;
    }

    /**
     * Runs on every change, including setProgress from code, because fromUser is not checked. It
     * stores leftRightOffset and sends key 18, or sends key 5 when built with a callback.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (target == null) {
            callback.onValueChanged(5, progress);
            return;
        }
        target.leftRightOffset = progress;
        target.callback.
                applyValue(18, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final EditItemAdapter.BackgroundViewHolder target;
    public final EditCallback callback;
}
