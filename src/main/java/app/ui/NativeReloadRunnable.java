/*
 * When run, logs that the reload delay ended and starts a new native ad load through
 * NativeAdLoader.
 */
package app.ui;

import android.util.Log;

public final class NativeReloadRunnable implements Runnable {
    public NativeReloadRunnable() {
    }

    @Override
    public final void run() {
        Log.d("NativeHandlerLogs", "reload time end");
        NativeAdLoader.loadAd();
    }
}
