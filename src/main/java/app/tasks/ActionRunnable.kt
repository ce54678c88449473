/*
 * Casts target to the type its kind expects and runs one action on it: reports an exclusive
 * transaction start to the query callback, starts a MediaCodec, calls j4_2.a, cancels the edit
 * screen's progress dialog, or otherwise redraws the path view.
 */
package app.tasks

import android.media.MediaCodec
import com.chartboost.sdk.impl.j4_2
import dordavo.borderlight.livewallpaper.EditActivity
import dordavo.borderlight.livewallpaper.customPathView

/**
 * Runs one of several small tasks, selected by [kind].
 */
class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        // A target whose type does not match the kind fails the cast with ClassCastException.
        when (kind) {
            0 -> {
                val database = target as QueryInterceptorDatabase
                database.queryCallback.onQuery("BEGIN EXCLUSIVE TRANSACTION", emptyList())
            }
            1 -> {
                (target as MediaCodec).start()
            }
            2 -> {
                j4_2.a(target as j4_2)
            }
            3 -> {
                val activity = target as EditActivity
                activity.getProgressDialog().cancel()
            }
            else -> (target as customPathView).invalidate()
        }
    }
}
