/*
 * Listens for the interstitial requested by OpenEditInterstitialTask. When the ad closes or fails
 * to show, it closes the loading dialog and starts EditActivity with the settings as JSON. Opening
 * the ad sets the fragment's adShown flag, which AdTimeoutChecker reads after its delay.
 */
package app.ui2;

import android.content.Intent;

import com.google.gson.Gson;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import dordavo.borderlight.livewallpaper.EditActivity;

import app.ui.InterstitialAdManager;

import app.wallpaper.AdAnalytics;

public final class OpenEditInterstitialCallback implements LevelPlayInterstitialListener {


    public final OpenEditInterstitialTask task;

    public OpenEditInterstitialCallback(OpenEditInterstitialTask task) {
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

    @Override
    public void onAdOpened(AdInfo adInfo) {
        // Without this, AdTimeoutChecker would treat the open ad as not shown and close the
        // loading dialog.
        task.fragment.adShown = true;
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        AdAnalytics.logAdClosed(task.fragment.requireContext());
        TemplateListFragment.cancelAdDialog(task.fragment);

        // The extras match the no-ad path in onActionSelected.
        Intent intent = new Intent(
                task.fragment.requireContext(),
                EditActivity.class
        ).putExtra("id", task.config.schemaVersion
                ).putExtra("data", new Gson().toJson(task.config));

        task.fragment.startActivity(intent);

        InterstitialAdManager.getInstance().scheduleReload(30000);
        // The ad manager is told the ad was shown, and its count is reset, only here and not in
        // onAdShowFailed.
        InterstitialAdManager.getInstance().markAdShown();
        InterstitialAdManager.getInstance().resetCount();

    }


    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        TemplateListFragment.cancelAdDialog(task.fragment);
        // Ad failed to show, navigate immediately
        Intent intent = new Intent(
                task.fragment.requireContext(),
                EditActivity.class
        ).putExtra("id", task.config.schemaVersion
                ).putExtra("data", new Gson().toJson(task.config));

        task.fragment.startActivity(intent);
        // Unlike onAdClosed, this asks for a reload at once, with 0.
        InterstitialAdManager.getInstance().scheduleReload(0);
        // Setting adShown keeps the pending AdTimeoutChecker from closing the dialog and logging a
        // not-shown event.
        task.fragment.adShown = true;
    }
}
