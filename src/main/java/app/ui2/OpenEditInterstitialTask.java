/*
 * onActionSelected posts this task one second after the loading dialog appears. It hides the
 * dialog's text, clears adShown, requests the interstitial, arms a 2000 ms AdTimeoutChecker and
 * installs OpenEditInterstitialCallback.
 */
package app.ui2;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import app.ui.WallpaperSettings;

import remove.fucking.ads.RemoveFuckingAds;

public final class OpenEditInterstitialTask implements Runnable {


    public final TemplateListFragment fragment;
    public final WallpaperSettings config;
    public final Context context;

    public OpenEditInterstitialTask(TemplateListFragment fragment, WallpaperSettings config, Context context) {
        this.fragment = fragment;
        this.config = config;
        this.context = context;
    }
    @Override
    public void run() {
        if (fragment.adLoadingDialog != null) {
            fragment.adLoadingDialog
                    .findViewById(com.applovin.sdk.R.id.text)
                    .setVisibility(View.INVISIBLE);
        }

        fragment.adShown = false;

        // Drops any listener left from an earlier request; the new callback is set only after the
        // show request.
        IronSource.removeInterstitialListener();
        RemoveFuckingAds.showInterstitial();

        // -----------------------------
        // Setup ad visibility checker
        // -----------------------------
        if (fragment.timeoutHandler != null && fragment.adCheckTask != null) {
            // A checker still pending from a previous tap is removed, so only the latest one can
            // close the dialog.
            fragment.timeoutHandler.removeCallbacks(fragment.adCheckTask);
        }

        // new Handler() binds to the current looper, which is the main one because this task is
        // posted there.
        fragment.timeoutHandler = new Handler();
        fragment.adCheckTask = new AdTimeoutChecker(fragment);

        fragment.timeoutHandler.postDelayed(fragment.adCheckTask, 2000);

        // -----------------------------
        // Listener
        // -----------------------------
        IronSource.setLevelPlayInterstitialListener(new OpenEditInterstitialCallback(this));
    }

}
