/*
 * Runs after a delay to check whether the interstitial opened. If adShown is still false, it
 * clears AdAnalytics.inProgress, closes the fragment's loading dialog and logs an analytics event;
 * otherwise it only logs.
 */
package app.ui2;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.wallpaper.AdAnalytics;

public final class AdTimeoutChecker implements Runnable {

    public final TemplateListFragment fragment;
    public AdTimeoutChecker(TemplateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // adShown is set true by OpenEditInterstitialCallback in onAdOpened or onAdShowFailed.
        if (!fragment.adShown) {
            Log.e("IntChecker","ad not showing after 2 second of calling show ad");
            // Cleared before the getContext() null check, so it is reset even when the fragment has no
            // context.
            AdAnalytics.inProgress = false;

            if (fragment.getContext() == null) return;
            TemplateListFragment.cancelAdDialog(fragment);
            FirebaseAnalytics.getInstance(fragment.getContext()).logEvent("adNotShowingAfter2Sec", null);
        }else {
            Log.d("IntChecker","int showing no issue");
        }
    }
}
