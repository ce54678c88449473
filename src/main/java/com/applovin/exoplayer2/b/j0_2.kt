package com.applovin.exoplayer2.b

import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.j6_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.testSuite.a_2

// Runs one of several deferred callbacks, picked by [kind].
class j0_2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val arg: Any
) : Runnable {
    override fun run() {
        when (kind) {
            // target and arg must have the types this kind expects, or the cast throws
            // ClassCastException.
            1 -> j6_2.c(target as RewardedCallback?, arg as Rewarded?)
            0 -> g_2.a_2.d(target as g_2.a_2?, arg as Exception?)
            else -> {
                val testSuiteLayout = target as a_2
                val testSuiteActivity = arg as TestSuiteActivity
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
