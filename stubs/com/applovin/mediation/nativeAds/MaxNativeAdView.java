// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here), written from this
// app's calls: no network and no ads; nothing is ever loaded, so the app keeps its no-ad path.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** The binder's layout, inflated into a frame. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }
}
