/*
 * Dispatches on `kind` to act on `target`, casting it to the type that branch needs. Kind 0 passes
 * a statement's SQL and bind arguments to its query callback. Kind 2 captures the drawing, writes
 * it as drawing.png in the external cache directory, and posts DelayedFileAction to the main
 * looper after 1000 ms. The default branch cancels the settings fragment's progress dialog.
 */
package app.tasks

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import actions.DelayedFileAction

import com.chartboost.sdk.impl.j4_2

import dordavo.borderlight.livewallpaper.DrawingShapes
import dordavo.borderlight.livewallpaper.SettingsActivity

import java.io.File
import java.io.FileOutputStream

class DrawingPngSaveRunnable constructor(@JvmField val target : Any, @JvmField val kind : Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val statement = target as QueryInterceptorStatement
                statement.queryCallback.onQuery(statement.sql, statement.bindArgs)
            }
            1 -> {
                j4_2.o(target as j4_2)
            }
            2 -> {
                var shareFile: File? = null
                // The capture happens outside the try, so a failure there ends run() before
                // anything is posted.
                val bitmap: Bitmap = (target as DrawingShapes).drawingView.captureBitmap()
                try {
                    // The name is fixed, so each share overwrites the previous drawing.png.
                    shareFile = File(target.externalCacheDir!!.path + "/drawing.png")
                    val fOut = FileOutputStream(shareFile)
                    // The scaled bitmap has the source's width and height; this bitmap is the one
                    // compressed and recycled.
                    val returnedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)
                    returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.close()
                    returnedBitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Posted to the main thread after 1000 ms even if writing failed; shareFile stays
                // null if the path could not be built.
                Handler(Looper.getMainLooper()).postDelayed(DelayedFileAction(target, 1, shareFile), 1000)
            }
            else -> {
                target as SettingsActivity.SettingsFragment
                // The dialog is cancelled only while it is showing, so repeated calls have no
                // effect.
                if (target.progressDialog.isShowing)
                    target.progressDialog.cancel()
            }
        }
    }


}
