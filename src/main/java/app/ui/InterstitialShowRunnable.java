/*
 * This runnable, the AdTimeoutRunnable it schedules and the anonymous listener it installs share
 * the drawing screen's loading dialog, handler and adShown flag. Each run replaces the global
 * IronSource interstitial listener, so ad callbacks go to this screen's listener until some other
 * listener is set.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.applovin.sdk.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.wallpaper.AdAnalytics;
import dordavo.borderlight.livewallpaper.DrawingShapes;

import remove.fucking.ads.RemoveFuckingAds;

/**
 * Runs when the drawing screen's timer ends. It shows an interstitial, arms a 2 s open check, and
 * installs a listener that continues through showDrawingDialog() once the ad closes or fails.
 */
public final class InterstitialShowRunnable implements Runnable {
    public final DrawingShapes shapes;

    public InterstitialShowRunnable(DrawingShapes shapes) {
        this.shapes = shapes;
    }

    @Override
    public final void run() {
        Dialog loadingDialog = shapes.pickerDialog;
        if (loadingDialog != null) {
            // The dialog becomes cancelable before the finishing check, so the user can dismiss it
            // even when the screen is closing.
            loadingDialog.setCancelable(true);
        }
        if (shapes.isFinishing()) {
            return;
        }
        if (shapes.pickerDialog != null) {
            // Hides the dialog's text view once the ad is about to be requested.
            shapes.pickerDialog.findViewById(R.id.text).setVisibility(View.INVISIBLE);
        }
        Log.d("DrawingLogs", "timer ended showing int");
        IronSource.removeInterstitialListener();
        RemoveFuckingAds.showInterstitial();
        shapes.adShown = false;
        Handler handler = shapes.handler;
        if (handler != null) {
            // Any check from an earlier run is removed from the old handler first, so only the
            // newest request's 2000 ms check can fire.
            AdTimeoutRunnable timeoutCheck = shapes.clearTask;
            if (timeoutCheck != null) {
                handler.removeCallbacks(timeoutCheck);
            }
        }
        // checks after 2 seconds whether the ad actually opened
        (shapes.handler = new Handler()).postDelayed(shapes.clearTask = new AdTimeoutRunnable(shapes), 2000L);
        // onAdOpened and onAdShowFailed set adShown, which makes the AdTimeoutRunnable posted
        // above do nothing.
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public final void onAdClicked(AdInfo info) {
                AdAnalytics.logAdClicked(shapes.getApplicationContext());
                Log.d("DrawingLogs", "int clicked");
            }

            @Override
            public final void onAdClosed(AdInfo info) {
                Log.d("DrawingLogs", "int closed");
                AdAnalytics.logAdClosed(shapes.getApplicationContext());
                // Both close and show failure dismiss the loading dialog and call showDrawingDialog(), so
                // the screen moves on either way. Only a close sets the 30 s cooldown.
                DrawingShapes.dismissPickerDialog(shapes);
                shapes.showDrawingDialog();
                InterstitialAdManager.getInstance().setCooldown(30000);
                // After a close this screen reloads the ad and restarts the manager's timer, the
                // same steps InterstitialAdListener.onAdClosed takes.
                InterstitialAdManager.getInstance().loadNextAd();
                InterstitialAdManager.getInstance().restartTimer();
            }

            @Override
            public final void onAdLoadFailed(IronSourceError e) {
            }

            @Override
            public final void onAdOpened(AdInfo info) {
                Log.d("DrawingLogs", "ad opened");
                shapes.adShown = true;
            }

            @Override
            public final void onAdReady(AdInfo info) {
            }

            @Override
            public final void onAdShowFailed(IronSourceError e, AdInfo info) {
                DrawingShapes.dismissPickerDialog(shapes);
                shapes.showDrawingDialog();
                Log.d("DrawingLogs", "int show failed");
                // Set even on failure, so the pending AdTimeoutRunnable skips its second dismiss
                // and its Firebase event.
                shapes.adShown = true;
            }

            @Override
            public final void onAdShowSucceeded(AdInfo info) {
                Log.d("DrawingLogs", "ad show succeed");
            }
        });
    }
}
