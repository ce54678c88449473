/*
 * Receives AppLovin MAX native ad callbacks for NewMain and puts each loaded ad into its banner
 * container. The loader destroys the ad stored in nativeAd before the new one replaces it, so the
 * field holds only the latest ad. The container is then emptied, refilled with the new view and
 * made visible.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import dordavo.borderlight.livewallpaper.NewMain;

public final class NewMainNativeAdListener extends MaxNativeAdListener {
    public final NewMain newMain;

    public NewMainNativeAdListener(final NewMain newMain) {
        this.newMain = newMain;
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        // A failed load is only logged; any ad already in the container stays there.
        Log.d("logNewMain", "native failed " + error.getMessage());
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        super.onNativeAdLoaded(nativeAdView, ad);


        // Release the previously shown native ad before replacing it
        if (newMain.nativeAd != null) {
            newMain.nativeAdLoader.destroy(newMain.nativeAd);
        }

        newMain.nativeAd = ad;
        // The released ad's view is taken out, so only the new one shows.
        newMain.bannerContainer.removeAllViews();
        newMain.bannerContainer.addView(nativeAdView);
        newMain.bannerContainer.setVisibility(View.VISIBLE);
        Log.d("logNewMain", "native loaded");
    }
}
