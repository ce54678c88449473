/*
 * Delayed check for InterstitialAdManager's show requests. If adShown is still false when it runs,
 * it logs an error, clears AdAnalytics.adShowing and, while the manager's activity reference still
 * holds a context, sends a Firebase event.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import app.wallpaper.AdAnalytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.Reference;

public final class InterstitialTimeoutChecker implements Runnable {
    public final InterstitialAdManager controller;

    public InterstitialTimeoutChecker(InterstitialAdManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (!controller.adShown) {
            Log.e("IntChecker", "ad not showing after 2 second of calling show ad");
            AdAnalytics.adShowing = false;
            Reference<? extends Context> contextRef = controller.activityRef;
            // get() returns null once the referent is cleared, and in that case the event is
            // skipped.
            if (contextRef != null && contextRef.get() != null) {
                FirebaseAnalytics.getInstance(controller.activityRef.get()).logEvent("adNotShowingAfter2Sec", null);
            }
        } else {
            Log.d("IntChecker", "int showing no issue");
        }
    }
}
