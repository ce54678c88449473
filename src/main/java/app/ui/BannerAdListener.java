/*
 * Receives AppLovin MAX banner events for MainActivity; only a successful load has an effect,
 * while every other callback is empty.
 */
package app.ui;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import dordavo.borderlight.livewallpaper.MainActivity;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError e) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // The container is made visible only after a banner has loaded, so a failed load leaves
        // its visibility unchanged, and each later load just sets VISIBLE again.
        activity.bannerContainer.setVisibility(View.VISIBLE);
    }
}
