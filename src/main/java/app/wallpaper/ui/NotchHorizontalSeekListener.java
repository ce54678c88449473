package app.wallpaper.ui;

import callbacks.EditCallback;

/** Notch horizontal position bar, key 7 (see NotchSeekListener). */
public final class NotchHorizontalSeekListener extends NotchSeekListener {
    public NotchHorizontalSeekListener(EditItemAdapter.NotchViewHolder holder, EditCallback callback) {
        super(holder, callback, 7);
    }
}
