/*
 * Performs one action on `target`, selected by `kind`: it can report a successful transaction to a
 * query callback, run a processor, set a flag, rebuild the main screen, or export and share an
 * edge template. The export branch serialises the edge data's template form with Gson into a
 * timestamped .ue file in the external cache directory. It then sends that file through a
 * FileProvider URI in an ACTION_SEND intent. An IOException during the write shows an "Error"
 * toast and skips the share.
 */
package app.tasks

import android.content.Intent

import androidx.core.content.FileProvider

import com.chartboost.sdk.impl.j4_2
import com.google.gson.Gson
import com.ironsource.mediationsdk.testSuite.e.b_2

import app.wallpaper.WallpaperHelper
import dordavo.borderlight.livewallpaper.EditActivity
import dordavo.borderlight.livewallpaper.NewMain

import engine.Processor

import java.io.File
import java.io.FileWriter
import java.io.IOException

class EdgeTemplateExportRunnable constructor(@JvmField val target : Any, @JvmField val kind : Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val database = target as QueryInterceptorDatabase
                database.queryCallback.onQuery("TRANSACTION SUCCESSFUL", emptyList())
            }
            1 -> {
                j4_2.n(target as j4_2)
            }
            2 -> {
                (target as Processor).process(true)
            }
            3 -> {
                (target as b_2).f = true
            }
            4 -> {
                target as EditActivity
                // The millisecond timestamp in the name stops a new export from overwriting an
                // earlier one.
                val file = File(target.externalCacheDir!!.path + "/edge_template${System.currentTimeMillis()}.ue")
                try {
                    // use closes the writer even when writing fails.
                    FileWriter(file).use { writer ->
                        val json = Gson().toJson(target.edgePreview.getEdgeData().toTemplate())
                        writer.write(json)
                    }

                    // Sharing happens only if the file exists after the write.
                    if (file.exists()) {
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "application/json"
                        // The authority must match a FileProvider declared for the app whose paths
                        // cover the cache directory; otherwise getUriForFile throws
                        // IllegalArgumentException.
                        val fileUri = FileProvider.getUriForFile(target.applicationContext, "dordavo.borderlight.livewallpaper", file)
                        share.putExtra(Intent.EXTRA_STREAM, fileUri)
                        // The intent is started directly, without a chooser.
                        target.startActivity(share)
                    }
                } catch (e: IOException) {
                    // A failed write is reported on the UI thread rather than ending the app.
                    WallpaperHelper.postToastToMain(target.applicationContext, "Error")
                }
            }
            else -> {
                target as NewMain
                // The default branch rebuilds the main screen through setupMain().
                target.setupMain()
            }
        }
    }
}
