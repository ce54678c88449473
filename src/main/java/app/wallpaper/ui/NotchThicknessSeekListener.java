package app.wallpaper.ui;

import callbacks.EditCallback;

/** Notch row's border thickness bar, key 5 (see NotchSeekListener). */
public final class NotchThicknessSeekListener extends NotchSeekListener {
    public NotchThicknessSeekListener(EditCallback callback) {
        super(null, callback, 5);
    }
}
