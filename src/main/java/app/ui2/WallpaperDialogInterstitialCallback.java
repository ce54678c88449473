/*
 * Listens for the interstitial requested by WallpaperDialogInterstitialTask. When the ad closes or
 * fails to show, it closes the loading dialog and shows the live wallpaper dialog.
 */
package app.ui2;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.ui.InterstitialAdManager;

import app.wallpaper.AdAnalytics;

public final class WallpaperDialogInterstitialCallback implements LevelPlayInterstitialListener {

    public final WallpaperDialogInterstitialTask task;

    public WallpaperDialogInterstitialCallback(WallpaperDialogInterstitialTask task) {
        this.task = task;
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        AdAnalytics.logAdClicked(task.context);
    }

    @Override
    public void onAdReady(AdInfo adInfo) {

    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    /**
     * Unlike OpenEditInterstitialCallback, opening the ad leaves adShown unchanged.
     */
    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // requireContext throws if the fragment has detached by the time the ad closes.
        AdAnalytics.logAdClosed(task.fragment.requireContext());

        TemplateListFragment.cancelAdDialog(task.fragment);
        task.fragment.showLiveWallpaperDialog(task.config);

        // Only a completed close reports the ad as shown and resets the count; a failed show asks
        // for an immediate reload with 0.
        InterstitialAdManager.getInstance().scheduleReload(30000);
        InterstitialAdManager.getInstance().markAdShown();
        InterstitialAdManager.getInstance().resetCount();

    }


    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        TemplateListFragment.cancelAdDialog(task.fragment);
        // Ad failed to show, navigate immediately
        task.fragment.showLiveWallpaperDialog(task.config);
        InterstitialAdManager.getInstance().scheduleReload(0);
        task.fragment.adShown = true;
    }

}
