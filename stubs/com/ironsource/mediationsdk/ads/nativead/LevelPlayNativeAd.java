// Stand-in for the ironSource / LevelPlay mediation SDK (not served here), written from this app's
// calls: no network and no ads; no ad is ever ready, so the app keeps its no-ad path.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/** Fields as the app's merged task classes read them: c listener, e ad data, f view binder. */
public class LevelPlayNativeAd {
    public interface Listener {
        void onAdLoaded(LevelPlayNativeAd ad, AdInfo adInfo);

        void onAdImpression(LevelPlayNativeAd ad, AdInfo adInfo);

        void onAdClicked(LevelPlayNativeAd ad, AdInfo adInfo);
    }

    public Listener c;
    public AdapterNativeAdData e;
    public AdapterNativeAdViewBinder f;
}
