package app.wallpaper.ui;

import callbacks.EditCallback;

/** Notch vertical position bar, key 8 (see NotchSeekListener). */
public final class NotchVerticalSeekListener extends NotchSeekListener {
    public NotchVerticalSeekListener(EditItemAdapter.NotchViewHolder holder, EditCallback callback) {
        super(holder, callback, 8);
    }
}
