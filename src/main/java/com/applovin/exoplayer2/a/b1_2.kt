/*
 * Runs one of five deferred actions, chosen by kind, on whatever thread runs it. Kinds 0 and 1
 * pass target to a static method. Kind 2 swaps views in a test-suite screen. Kind 3 saves an edit
 * preview to the gallery. Every other kind clears saved templates from a settings screen.
 */
package com.applovin.exoplayer2.a

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import com.chartboost.sdk.impl.j4_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import dordavo.borderlight.livewallpaper.EditActivity
import dordavo.borderlight.livewallpaper.SettingsActivity
import dordavo.borderlight.livewallpaper.databases.AppDatabase
import app.runnables.DismissToastRunnable
import runnables.CreationsDeletedRunnable
import app.ui.InterstitialAdManager
import app.wallpaper.WallpaperHelper

// Runs one of several deferred actions, picked by [kind].
class b1_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> a_2.b0(target as a_2)
            1 -> j4_2.w(target as j4_2)
            2 -> {
                // The cast throws if target is not the type that goes with this kind.
                val testSuite: TestSuiteActivity = target as TestSuiteActivity
                val wrapper = testSuite.d
                // If view c already has a parent, the swap has been done, so the method returns
                // instead of adding c again, which Android rejects with IllegalStateException.
                if (wrapper.c.parent != null) return
                val container = testSuite.c
                container.removeView(wrapper.b)
                container.addView(wrapper.c, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                wrapper.a()
            }
            3 -> {
                val activity: EditActivity = target as EditActivity
                // The bitmap comes from the preview's drawing cache and may be null;
                // saveBitmapToGallery decides what that means for success.
                val bitmap: Bitmap? = activity.edgePreview.getDrawingCache()
                val success: Boolean = WallpaperHelper.saveBitmapToGallery(bitmap, activity)
                val message = if (success) "Saved to gallery" else "Error"
                activity.runOnUiThread(DismissToastRunnable(activity, 1, message))
                // The rating prompt needs a successful save, the flag still set and the activity
                // resumed; clearing the flag first means it shows at most once until something
                // sets it again.
                if (success && activity.canShowRating && activity.resumed) {
                    activity.canShowRating = false
                    WallpaperHelper.runOnUiThread(activity)
                }
                if (success) {
                    // Counts successful saves in rating_pref, so three saves leave save_to_gallery
                    // at 3.
                    val pref =
                        activity.applicationContext.getSharedPreferences("rating_pref", Context.MODE_PRIVATE)
                    val saved = pref.getInt("save_to_gallery", 0)
                    pref.edit().putInt("save_to_gallery", saved + 1).apply()
                }
            }
            else -> {
                // Any kind other than 0 to 3, such as 4 or -1, takes this branch.
                val fragment: SettingsActivity.SettingsFragment =
                    target as SettingsActivity.SettingsFragment
                InterstitialAdManager.getInstance().incrementCount()
                AppDatabase.getInstance(fragment.requireContext()).templateDao().clearAll()
                // The database is cleared on the calling thread, and the follow-up is posted to
                // the main looper so it runs on the UI thread after clearing has finished.
                Handler(Looper.getMainLooper()).post(CreationsDeletedRunnable(fragment, 2))
            }
        }
    }
}
