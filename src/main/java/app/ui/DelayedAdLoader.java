/*
 * Runs after a delay on EditActivity to prepare the interstitial, and installs a listener tied to
 * this activity. It stops early if the activity is finishing, and dismisses the loading dialog if
 * the activity is not resumed. It then hides the dialog's text, clears any previous interstitial
 * listener, unlocks the activity and schedules the next delayed step. After an ad closes or fails
 * to show, the new listener sends the user on to the wallpaper type or image wallpaper dialog. It
 * also updates InterstitialAdManager's reload timer, last-shown time and tap count.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.applovin.sdk.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.wallpaper.AdAnalytics;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

import remove.fucking.ads.RemoveFuckingAds;

// Runnable for delayed ad loading
public final class DelayedAdLoader implements Runnable {
    public final EditActivity activity;

    public DelayedAdLoader(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        Log.d("EditLogs", "ad loading delay end");


        // Checking isFinishing first keeps dialogs and listeners from being touched on a closing
        // activity.
        if (activity.isFinishing()) {
            Log.d("EditLogs", "activity finishing returned");
            return;
        }


        // When the activity is not resumed the dialog is dismissed but the run continues, so the
        // listener below is still installed.
        if (!activity.resumed) {
            Log.d("EditLogs", "app not resumed");
            EditActivity.dismissAdLoadingDialog(activity);
        }
        Dialog dialog = activity.adLoadingDialog;
        if (dialog != null) {
            dialog.findViewById(R.id.text).setVisibility(View.INVISIBLE);
        }


        // The previous listener is removed before this activity's listener is set below.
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
                Log.d("EditLogs", "button two. ad show failed");
                EditActivity.dismissAdLoadingDialog(activity);

                // Animated edges lead to the wallpaper type choice, while static ones go straight
                // to the image wallpaper dialog.
                if (activity.edgePreview.getEdgeData().animationEnabled) {
                    activity.showWallpaperTypeDialog();
                } else {
                    activity.showImageWallpaperDialog(MainSetting.alwaysApplyZoomFix);
                }


                // A failed show reloads at once (delay 0) and re-locks the activity, whereas a
                // close waits 30000 ms. Both paths restart the gap timer and the tap count.
                InterstitialAdManager.getInstance().scheduleReload(0);
                InterstitialAdManager.getInstance().markAdShown();
                InterstitialAdManager.getInstance().resetCount();
                activity.isLocked = true;
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                AdAnalytics.trackClick(activity.getApplicationContext());
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {

                AdAnalytics.trackClose(activity.getApplicationContext());

                Log.d("EditLogs", "button two. ad closed");
                EditActivity.dismissAdLoadingDialog(activity);
                Log.d("EditLogs", "button two. actity resumed");


                if (activity.edgePreview.getEdgeData().animationEnabled) {
                    activity.showWallpaperTypeDialog();
                } else {
                    activity.showImageWallpaperDialog(MainSetting.alwaysApplyZoomFix);
                }


                InterstitialAdManager.getInstance().scheduleReload(30000);
                InterstitialAdManager.getInstance().markAdShown();
                InterstitialAdManager.getInstance().resetCount();
            }
        });

    }
}
