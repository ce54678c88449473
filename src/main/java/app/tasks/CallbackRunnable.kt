package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Callable

/**
 * Runs one of several small tasks, selected by [kind].
 */
class CallbackRunnable(
    val target: Any,
    val kind: Int,
    val arg: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as QueryInterceptorDatabase
                val query = arg as String
                owner.queryCallback.onQuery(query, emptyList())
            }
            1 -> {
                val task = target as Callable<*>
                val handle = arg as CallbackToFutureAdapter.Completer<Any?>
                // Resolves the future with the task's result, or fails it with the thrown exception.
                try {
                    val value = task.call()
                    // The value is set only if the future holds none yet. Otherwise the result is
                    // dropped.
                    handle.set(value)
                } catch (e: Exception) {
                    handle.setException(e)
                }
            }
            2 -> {
                val ad = target as com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
                val adInfo = arg as com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
                // When c is null, the impression is dropped without notice.
                ad.c?.onAdImpression(ad, adInfo)
            }
            else -> android.widget.Toast.makeText(target as android.content.Context, arg as String, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
