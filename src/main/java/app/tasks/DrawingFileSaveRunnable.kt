/*
 * Runs one of several actions on `target`, chosen by `kind`, casting `target` to the type that
 * branch expects, so a mismatched pair fails with ClassCastException. Kind 3 writes the drawing's
 * bitmap as a PNG in a Drawings folder under the app's external files directory, then posts
 * SavedFileRunnable to the main looper a second later. Kind 4 commits the edge data as JSON to
 * shared preferences before it applies the live wallpaper and queues a UI task. Any kind outside
 * 0–4 falls through to the adapter branch.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import com.chartboost.sdk.impl.j4_2
import com.google.gson.Gson
import com.ironsource.mediationsdk.testSuite.c.a_2

import app.wallpaper.WallpaperHelper
import app.wallpaper.ui.DrawingAdapter
import dordavo.borderlight.livewallpaper.CustomDrawing
import dordavo.borderlight.livewallpaper.EditActivity

import java.io.File
import java.io.FileOutputStream

class DrawingFileSaveRunnable constructor(@JvmField val target : Any, @JvmField val kind : Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val database = target as QueryInterceptorDatabase
                // Kind 0 reports the end of a transaction to the query callback with no bind
                // arguments.
                database.queryCallback.onQuery("END TRANSACTION", emptyList())
            }
            1 -> {
                j4_2.m(target as j4_2)
            }
            2 -> {
                (target as a_2).onUIReady()
            }
            3 -> {
                var file: File? = null
                // The bitmap is read outside the try, so a failing cast or bitmap read propagates
                // out of run() and nothing is posted.
                val bitmap: Bitmap = (target as CustomDrawing).drawingView.bitmap
                try {
                    // getExternalFilesDir can return null when external storage is unavailable;
                    // the !! then throws, and the catch turns that into file = null.
                    val drawingsDir = File(target.getExternalFilesDir(null)!!.path + "/Drawings")
                    if (!drawingsDir.exists()) {
                        // The result of mkdirs is ignored; if the folder is missing, the failure
                        // shows up as an exception from FileOutputStream.
                        drawingsDir.mkdirs()
                    }

                    // The name is the current millisecond count, so two saves in the same
                    // millisecond target the same file and the second overwrites the first.
                    file = File(drawingsDir.path + "/" + System.currentTimeMillis() + ".png")
                    val fOut = FileOutputStream(file)
                    // PNG is lossless, so the quality of 100 has no effect; use closes the stream
                    // even when compress throws.
                    fOut.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    bitmap.recycle()

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A partly written file is still reported as a failure, because the receiver
                    // gets null.
                    file = null
                }
                // Posted to the main thread after 1000 ms even if saving failed; file is null
                // then, so an error is shown.
                Handler(Looper.getMainLooper()).postDelayed(SavedFileRunnable(target, 3, file), 1000)
            }
            4 -> {
                target as EditActivity
                val json = Gson().toJson(target.edgePreview.getEdgeData())
                // commit() writes synchronously, so the data is stored before the wallpaper is
                // applied.
                target.getSharedPreferences("live_wall_data_pref", Context.MODE_PRIVATE).edit().putString("edge_data", json).commit()
                // If the target's saveThread is flagged as interrupted, the data stays saved, but
                // the wallpaper is not applied and no UI task is queued.
                if (!target.saveThread.isInterrupted) {
                    // The system's live-wallpaper chooser opens with LiveWallService preselected.
                    val result = WallpaperHelper.applyLiveWallpaper(target)
                    // Any result other than the exact string "success" is shown to the user as a
                    // toast.
                    if (result != "success") WallpaperHelper.postToastToMain(target.applicationContext, result)
                    // UiTaskRunnable kind 3 is queued after every apply attempt, whether it
                    // succeeded or not.
                    target.runOnUiThread(UiTaskRunnable(target, 3))
                }
            }
            else -> {
                (target as DrawingAdapter).notifyItemInserted(2)
            }
        }
    }
}
