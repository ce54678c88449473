/*
 * Runs as a delayed check after the drawing screen asks for an interstitial. If the screen's
 * adShown flag is still false when it fires, it treats the ad as never opened. It then dismisses
 * the loading dialog, logs a Firebase event and clears AdAnalytics.adShowing.
 */
package app.ui;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.wallpaper.AdAnalytics;
import dordavo.borderlight.livewallpaper.DrawingShapes;

public final class AdTimeoutRunnable implements Runnable {
    public final DrawingShapes shapes;

    public AdTimeoutRunnable(DrawingShapes shapes) {
        this.shapes = shapes;
    }

    @Override
    public final void run() {
        // adShown is reset just before this check is posted and set true by the opened or
        // show-failed callbacks, so only a request with neither callback reaches this body.
        if (!shapes.adShown) {
            Log.e("IntChecker", "ad not showing after 2 second of calling show ad");
            DrawingShapes.dismissPickerDialog(shapes);
            FirebaseAnalytics.getInstance(shapes.getApplicationContext()).logEvent("adNotShowingAfter2Sec", null);
            AdAnalytics.adShowing = false;
        }
    }
}
