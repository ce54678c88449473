package app.tasks

import app.concurrent.ResultFuture
import app.futures.BaseFuture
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
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }
            1 -> {
                val task = target as Callable<*>
                val handle = arg as ResultFuture.Completer
                // Resolves the future with the task's result, or fails it with the thrown exception.
                try {
                    val value = task.call()
                    val future = (handle as ResultFuture.FutureCompleter).future
                    // A null result is stored as NULL_VALUE because null in the value slot marks
                    // the future as unresolved.
                    val result = value ?: BaseFuture.NULL_VALUE
                    // The value is set only if the future holds none yet. Otherwise the result is
                    // dropped and complete is skipped.
                    if (BaseFuture.atomicHelper.casValue(future, null, result)) {
                        BaseFuture.complete(future)
                    }
                } catch (e: Exception) {
                    (handle as ResultFuture.FutureCompleter).setException(e)
                }
            }
            2 -> {
                val ad = target as com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
                val adInfo = arg as com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
                // When c is null, the impression is dropped without notice.
                ad.c?.onAdImpression(ad, adInfo)
            }
            else -> android.widget.Toast.makeText(target as android.content.Context, arg as String, 0).show()
        }
    }
}
