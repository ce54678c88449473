/*
 * Arms the interstitial step of saving an EditActivity design to the gallery. If the activity is
 * not finishing, it hides the loading dialog's text, installs a new IronSource listener and calls
 * EditActivity.scheduleDelayedTask. Whether the ad closes or fails to show, the listener ends in
 * saveAfterAd. isLocked is cleared here and set again when an ad opens or fails to show.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.applovin.sdk.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.wallpaper.AdAnalytics;
import dordavo.borderlight.livewallpaper.EditActivity;
import remove.fucking.ads.RemoveFuckingAds;

/**
 * Runs 1000 ms after the ad loading dialog of "save to gallery" appeared. Like DelayedAdLoader
 * for the set-wallpaper button, but the design is saved to the gallery once the interstitial
 * closed or failed to show.
 */
public final class EditActivityDelayRunnable implements Runnable {
    public final EditActivity activity;

    public EditActivityDelayRunnable(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A finishing activity gets no listener, so no save follows.
        if (activity.isFinishing()) {
            return;
        }
        // If the activity is not resumed, the loading dialog is dismissed, yet the listener is
        // still installed below.
        if (!activity.resumed) {
            EditActivity.dismissAdLoadingDialog(activity);
        }
        Dialog dialog = activity.adLoadingDialog;
        if (dialog != null) {
            dialog.findViewById(R.id.text).setVisibility(View.INVISIBLE);
        }
        // Clears any earlier interstitial listener before this one is set.
        IronSource.removeInterstitialListener();
        activity.isLocked = false;
        RemoveFuckingAds.a();
        EditActivity.scheduleDelayedTask(activity);
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                activity.isLocked = true;
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                // A failed show saves at once and asks for a reload with delay 0, while a closed
                // ad passes 30000.
                saveAfterAd(0);
                activity.isLocked = true;
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                AdAnalytics.trackClick(activity.getApplicationContext());
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                AdAnalytics.trackClose(activity.getApplicationContext());
                saveAfterAd(30000);
            }
        });
    }

    /** Closes the loading dialog, saves the design and restarts ad pacing. */
    public final void saveAfterAd(int reloadDelay) {
        // The dialog is dismissed and the design saved first. Then the reload is scheduled, the
        // shown mark set and the click count reset, so pacing restarts from zero.
        EditActivity.dismissAdLoadingDialog(activity);
        activity.saveToGallery();
        InterstitialAdManager.getInstance().scheduleReload(reloadDelay);
        InterstitialAdManager.getInstance().markAdShown();
        InterstitialAdManager.getInstance().resetCount();
    }
}
