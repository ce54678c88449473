/*
 * Runs once after a 2000 ms delay, scheduled by ShowInterstitialRunnable, and checks the
 * SavedItemAdapter's adShown flag, which the interstitial listener sets when the ad opens or fails
 * to show. If the flag is still false, it clears AdAnalytics.adShowing, dismisses the adapter's
 * loading dialog and logs an analytics event. Otherwise it only writes a debug log.
 */
package app.wallpaper.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import app.wallpaper.AdAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AdTimeoutRunnable implements Runnable {
        public final SavedItemAdapter adapter;

        public AdTimeoutRunnable(SavedItemAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            if (!adapter.adShown) {
                Log.e("IntChecker", "ad not showing after 2 second of calling show ad");
                AdAnalytics.adShowing = false;
                Context context = adapter.context;
                // With no context, neither the dialog nor the analytics step runs, but adShowing
                // has already been cleared above.
                if (context == null) {
                    return;
                }

                Dialog dialog = adapter.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    // An IllegalArgumentException from cancel is swallowed so the analytics event
                    // below is still logged.
                    try {
                        adapter.loadingDialog.cancel();
                    } catch (IllegalArgumentException ignored) {

                    }
                }
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                analytics.logEvent("adNotShowingAfter2Sec", null);

            }else{
                Log.d("IntChecker", "int showing no issue");
            }
        }
    }
