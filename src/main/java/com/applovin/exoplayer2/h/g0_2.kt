/*
 * Runs one of three deferred callbacks, chosen by kind. Kinds 0 and 1 hand their four values to
 * static methods and allow nulls. Any other kind fills in a native ad's data and tells its
 * listener that the ad loaded.
 */
package com.applovin.exoplayer2.h

import android.content.Context
import com.chartboost.sdk.impl.`v1_2$a`
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

// Runs one of several deferred callbacks, picked by [kind].
class g0_2(
    @JvmField val target: Any,
    @JvmField val arg1: Any,
    @JvmField val arg2: Any,
    @JvmField val arg3: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // Each case casts target, arg1, arg2 and arg3 to its own types, so a value that does not
        // match kind throws ClassCastException.
        when (kind) {
            // The nullable casts let null values through to the callee.
            1 -> `v1_2$a`.a(
                target as `v1_2$a`?,
                arg1 as Context?,
                arg2 as com.chartboost.sdk.internal.Model.a_2?,
                arg3 as String?
            )
            0 -> q_2.a_2.a(
                target as q_2.a_2?,
                arg1 as q_2?,
                arg2 as j_2?,
                arg3 as m_2?
            )
            else -> {
                // These casts are to non-null types, so a null value throws NullPointerException.
                val levelPlayNativeAd = target as LevelPlayNativeAd
                val adData = arg1 as AdapterNativeAdData
                val viewBinder = arg2 as AdapterNativeAdViewBinder
                val adInfo = arg3 as AdInfo
                // The data and binder are stored before the listener runs, so onAdLoaded already
                // sees them on the ad.
                levelPlayNativeAd.e = adData
                levelPlayNativeAd.f = viewBinder
                val levelPlayNativeAdListener = levelPlayNativeAd.c
                // With no listener, the data is still stored, but no callback fires.
                if (levelPlayNativeAdListener != null) {
                    levelPlayNativeAdListener.onAdLoaded(levelPlayNativeAd, adInfo)
                }
            }
        }
    }
}
