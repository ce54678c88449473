package app.wallpaper.ui;

import callbacks.EditCallback;

/** Circular notch size bar, key 9 (see NotchSeekListener). */
public final class NotchSizeSeekListener extends NotchSeekListener {
    public NotchSizeSeekListener(EditCallback callback) {
        super(null, callback, 9);
    }
}
