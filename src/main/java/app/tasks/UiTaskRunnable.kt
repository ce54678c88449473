package app.tasks

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import app.concurrent.DeferredRunnable
import app.wallpaper.RatingClickListener
import com.chartboost.sdk.impl.j4_2
import com.chartboost.sdk.impl.u1_2
import dordavo.borderlight.livewallpaper.customPathView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Runs one of several small tasks, selected by [kind].
 */
class UiTaskRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val database = target as QueryInterceptorDatabase
                database.queryCallback.onQuery("BEGIN DEFERRED TRANSACTION", emptyList())
            }
            1 -> {
                j4_2.f(target as j4_2)
            }
            2 -> {
                (target as u1_2).c()
            }
            3 -> {
                val activity = target as android.app.Activity
                val dialog = android.app.Dialog(activity)
                dialog.setContentView(dordavo.borderlight.livewallpaper.R.layout.rating_with_stars)
                // A transparent background lets the layout draw its own shape; the window
                // matches the parent's width and wraps its content's height.
                dialog.getWindow()!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                dialog.getWindow()!!.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                val close = dialog.findViewById<android.view.View>(dordavo.borderlight.livewallpaper.R.id.close) as android.view.View
                close.setOnClickListener({ v ->
                    dialog.dismiss()
                })
                val rating = dialog.findViewById<androidx.appcompat.widget.AppCompatRatingBar>(dordavo.borderlight.livewallpaper.R.id.rating) as androidx.appcompat.widget.AppCompatRatingBar
                val button = dialog.findViewById<android.view.View>(com.ironsource.adapters.facebook.R.id.button) as android.view.View
                button.setOnClickListener(RatingClickListener(rating, activity, dialog))
                // The "later" counter goes up each time the prompt is built, before it is shown.
                val pref = activity.getApplicationContext()!!.getSharedPreferences("rating_pref", android.content.Context.MODE_PRIVATE)
                val count = pref.getInt("later", 0)
                pref.edit().putInt("later", count + 1).apply()
                dialog.show()
            }
            else -> {
                // Saves the view as a PNG in the external cache and hands the file on to the main thread.
                val view: View = target as customPathView
                try {
                    // Each call makes a new uniquely named file. When externalCacheDir is null,
                    // createTempFile falls back to the default temp directory.
                    val file = File.createTempFile("share_image", ".png", view.context.externalCacheDir)
                    // The cache is enabled before drawingCache is read, so the getter builds a
                    // bitmap of the view.
                    view.isDrawingCacheEnabled = true
                    view.invalidate()
                    val drawingCache = view.drawingCache
                    val stream: OutputStream = FileOutputStream(file.path)
                    // PNG is lossless, so the quality value 100 is ignored.
                    stream.use { drawingCache.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // The file goes to DeferredRunnable kind 2 on the main thread, so that step
                    // can touch views.
                    Handler(Looper.getMainLooper()).post(DeferredRunnable(view, 2, file))
                } catch (e: IOException) {
                    // I/O failures are only logged. Nothing is posted and no file is handed on.
                    e.printStackTrace()
                }
            }
        }
    }
}
