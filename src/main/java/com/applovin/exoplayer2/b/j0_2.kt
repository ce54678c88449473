package com.applovin.exoplayer2.b

import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.j6_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.testSuite.a_2

// Runs one of several deferred callbacks, picked by [c].
class j0_2(
    @JvmField val d: Any,
    @JvmField val c: Int,
    @JvmField val e: Any
) : Runnable {
    override fun run() {
        when (c) {
            // d and e must have the types this value of c expects, or the cast throws
            // ClassCastException.
            1 -> j6_2.c(d as RewardedCallback?, e as Rewarded?)
            0 -> g_2.a_2.d(d as g_2.a_2?, e as Exception?)
            else -> {
                val testSuiteLayout = d as a_2
                val testSuiteActivity = e as TestSuiteActivity
                val remoteView = testSuiteLayout.c
                // The layout's d view is put inside c before c is attached to the activity
                // container.
                if (remoteView != null) {
                    remoteView.addView(testSuiteLayout.d)
                }
                testSuiteActivity.getContainer().addView(testSuiteLayout.c)
            }
        }
    }
}
