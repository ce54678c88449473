package app.wallpaper.ui;

import android.widget.SeekBar;

import callbacks.EditCallback;

/**
 * Notch bars: the progress goes to the callback under key; with a holder, key 8 also keeps the
 * vertical and key 7 the horizontal offset used by the arrow buttons.
 */
public class NotchSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditItemAdapter.NotchViewHolder holder;
    public final EditCallback callback;
    public final int key;

    public NotchSeekListener(EditItemAdapter.NotchViewHolder holder, EditCallback callback, int key) {
        this.holder = holder;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (key == 8) holder.upDownOffset = progress;
        else if (key == 7) holder.leftRightOffset = progress;
        callback.onValueChanged(key, Integer.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
