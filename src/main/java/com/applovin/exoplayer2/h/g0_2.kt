package com.applovin.exoplayer2.h

import android.content.Context
import com.chartboost.sdk.impl.`v1_2$a`
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

// Runs one of several deferred callbacks, picked by [c].
class g0_2(
    @JvmField val d: Any,
    @JvmField val e: Any,
    @JvmField val f: Any,
    @JvmField val g: Any,
    @JvmField val c: Int
) : Runnable {
    override fun run() {
        // Each case casts d, e, f and g to its own types, so a value that does not match c throws
        // ClassCastException.
        when (c) {
            1 -> `v1_2$a`.a(
                d as `v1_2$a`?,
                e as Context?,
                f as com.chartboost.sdk.internal.Model.a_2?,
                g as String?
            )
            0 -> q_2.a_2.a(
                d as q_2.a_2?,
                e as q_2?,
                f as j_2?,
                g as m_2?
            )
            else -> {
                val levelPlayNativeAd = d as LevelPlayNativeAd
                val adData = e as AdapterNativeAdData
                val viewBinder = f as AdapterNativeAdViewBinder
                val adInfo = g as AdInfo
                // The data and binder are stored before the listener is called, so onAdLoaded
                // already sees them.
                levelPlayNativeAd.e = adData
                levelPlayNativeAd.f = viewBinder
                val levelPlayNativeAdListener = levelPlayNativeAd.c
                // With no listener set, the ad is stored without any notification.
                if (levelPlayNativeAdListener != null) {
                    levelPlayNativeAdListener.onAdLoaded(levelPlayNativeAd, adInfo)
                }
            }
        }
    }
}
