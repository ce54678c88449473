/*
 * Reacts to LevelPlay interstitial events for InterstitialAdManager on behalf of EditActivity.
 * Both a close and a show failure start the next ad load, and if the manager holds a pendingIntent
 * they launch it, so navigation that waited on the ad goes on. Opening or failing sets the
 * manager's adShown, which InterstitialTimeoutChecker reads. A close sets a 30000 cooldown and
 * restarts the timer, while a failure sets the cooldown to 0.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.wallpaper.AdAnalytics;
import dordavo.borderlight.livewallpaper.EditActivity;

public final class InterstitialAdListener implements LevelPlayInterstitialListener {
    public final InterstitialAdManager controller;
    /**
     * Holds the EditActivity passed in; each callback checks it for null before use.
     */
    public final Context context;

    public InterstitialAdListener(InterstitialAdManager controller, EditActivity activity) {
        this.controller = controller;
        this.context = activity;
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        if (context != null) {
            AdAnalytics.logAdClicked(context.getApplicationContext());
        }
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        if (context != null) {
            AdAnalytics.logAdClosed(context.getApplicationContext());
        }
        Log.d("full_loader_log", "ad closed");
        controller.setCooldown(30000);
        controller.loadNextAd();
        controller.restartTimer();
        // The intent is cleared only after startActivity succeeds; if no activity is found it
        // stays in pendingIntent for a later close.
        if (context != null && controller.pendingIntent != null) {
            Log.d("full_loader_log", "start activity");
            try {
                context.startActivity(controller.pendingIntent);
                controller.pendingIntent = null;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("full_loader_log", "intent null");
        }
    }

    @Override
    public final void onAdLoadFailed(IronSourceError error) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
        controller.adShown = true;
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        Log.d("full_loader_log", "ad show failed");
        // A failure also sets adShown, so InterstitialTimeoutChecker does not log it as an ad that
        // never appeared.
        controller.adShown = true;
        // No cooldown after a failed show: the next ad loads at once.
        controller.setCooldown(0);
        controller.loadNextAd();
        if (context != null && controller.pendingIntent != null) {
            Log.d("full_loader_log", "start activity");
            try {
                context.startActivity(controller.pendingIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // Unlike onAdClosed, here the intent is cleared even when startActivity throws, and
            // the tap is counted through registerClick().
            controller.registerClick();
            controller.pendingIntent = null;
        } else {
            Log.d("full_loader_log", "intent null");
        }
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }
}
