/*
 * Runs two seconds after an interstitial is requested and, if no callback has set the fragment's
 * adShown flag, clears the showing state, closes the loading dialog and logs an analytics event.
 */
package app.ui2;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.wallpaper.AdAnalytics;

public final class AdTimeoutTask implements Runnable {
    public final CreationFragment fragment;
    public AdTimeoutTask(CreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.adShown) {
            Log.e("IntChecker", "ad not showing after 2 second of calling show ad");
            AdAnalytics.interstitialShowing = false;
            CreationFragment.dismissLoadingDialog(fragment);
            // The dialog is already closed by this point; a detached fragment only skips the
            // event.
            if (fragment.getContext() == null) return;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.getContext());
            firebaseAnalytics.logEvent("adNotShowingAfter2Sec", null);
        } else {
            Log.d("IntChecker", "int showing no issue");
        }
    }
}
