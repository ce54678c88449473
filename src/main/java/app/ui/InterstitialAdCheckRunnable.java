/*
 * Checks whether an interstitial actually appeared. If the editor's isLocked flag is still false,
 * it treats the ad as not shown: it clears AdAnalytics.adShowing, dismisses the ad loading dialog
 * and logs a Firebase Analytics event. Otherwise it only logs.
 */
package app.ui;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.wallpaper.AdAnalytics;
import dordavo.borderlight.livewallpaper.EditActivity;

public final class InterstitialAdCheckRunnable implements Runnable {

    public final EditActivity activity;

    public InterstitialAdCheckRunnable(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isLocked) {
            Log.e("IntChecker", "ad not showing after 2 second of calling show ad");
            AdAnalytics.adShowing = false;
            EditActivity.dismissAdLoadingDialog(activity);
            FirebaseAnalytics.getInstance(activity.getApplicationContext()).logEvent("adNotShowingAfter2Sec", null);
            return;
        }
        Log.d("IntChecker", "int showing no issue");
    }
}
