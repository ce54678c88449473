/*
 * Casts target by kind and runs one chore on it: reports a statement's SQL and bound arguments to
 * its query callback, calls j4_2.p, or detaches a test-suite view. It can also refresh or
 * reschedule an ad slot, perform first-run setup, or cancel a settings progress dialog.
 */
package app.tasks

import com.chartboost.sdk.impl.j4_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

/**
 * Runs one of several small tasks, selected by [kind].
 */
class ScreenRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val statement = target as QueryInterceptorStatement
                statement.queryCallback.onQuery(statement.sql, statement.bindArgs)
            }
            1 -> {
                j4_2.p(target as j4_2)
            }
            2 -> {
                val testSuiteApi = target as com.ironsource.mediationsdk.testSuite.a_2
                if (testSuiteApi.c != null) {
                    testSuiteApi.c!!.removeAllViews()
                }
                // When a.get() yields null, removal from the container is skipped, but c is still
                // cleared below.
                val activity: TestSuiteActivity? = testSuiteApi.a.get()
                if (activity != null) {
                    val container = activity.getContainer()
                    if (container != null) {
                        container.removeView(testSuiteApi.c)
                    }
                }
                testSuiteApi.c = null
            }
            3 -> {
                val activity = target as dordavo.borderlight.livewallpaper.EditActivity
                // With a loaded ad, list item 1 is redrawn and pending initTask posts are removed.
                // Otherwise initTask is posted again after 2000 ms.
                if (app.ui.NativeAdLoader.hasLoadedAd()) {
                    val recyclerAdapter = activity.recyclerAdapter
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyItemChanged(1)
                        activity.mainHandler.removeCallbacks(activity.initTask)
                    }
                } else {
                    activity.mainHandler.postDelayed(activity.initTask, 2000L)
                }
            }
            4 -> {
                val activity = target as dordavo.borderlight.livewallpaper.NewMain
                dordavo.borderlight.livewallpaper.Util.MainSetting.saveAssetsToLocal(activity)
                dordavo.borderlight.livewallpaper.Util.MainSetting.importTemplates(activity.getApplicationContext())
                // The flags are written only after both imports return, so an import that throws
                // leaves them unset.
                app.wallpaper.WallpaperHelper.getAppPreferences(activity).edit().putBoolean("initial_setting", true).apply()
                app.wallpaper.WallpaperHelper.getAppPreferences(activity).edit().putInt("initial_setting_version", 36).apply()
                // The follow-up step runs on the main thread as EdgeTemplateExportRunnable kind 5.
                activity.runOnUiThread(EdgeTemplateExportRunnable(activity, 5))
            }
            else -> {
                val fragment = target as dordavo.borderlight.livewallpaper.SettingsActivity.SettingsFragment
                if (fragment.getProgressDialog().isShowing()) {
                    fragment.getProgressDialog().cancel()
                }
            }
        }
    }
}
