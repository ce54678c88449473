// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here), written from this
// app's calls: no network and no ads; nothing is ever loaded, so the app keeps its no-ad path.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/** Holds its listeners; with no ad network there is never an ad to hand them. */
public class MaxNativeAdLoader {
    public final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void render(MaxNativeAdView view, MaxAd ad) {
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        nativeAdListener = null;
        revenueListener = null;
    }
}
