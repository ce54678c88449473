/*
 * A scheduled thread pool that logs and reports failures from its tasks after each run. Callers
 * can supply the reporter and the logger; both default to doing nothing.
 */
package com.ironsource.environment.e

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import threads.ExecutorThreadFactory

class e(
  poolSize: Int = f_2.a(),
  @JvmField val reporter: (Throwable?) -> Unit = { _: Throwable? -> },
  @JvmField val logger: (String) -> Unit = { _: String -> }
) : ScheduledThreadPoolExecutor(poolSize, ExecutorThreadFactory()) {

  override fun afterExecute(r: Runnable?, t: Throwable?) {
    super.afterExecute(r, t)

    when {
      t != null -> {
        logger(withClassName(t.toString()))
        reporter(t)
      }
      // Tasks that are submitted or scheduled keep their exception inside the Future, so t is null
      // here; calling get() on a finished Future rethrows it.
      r is Future<*> && r.isDone -> {
        try {
          r.get()
        } catch (e: CancellationException) {
          logger(withClassName(e.toString()))
          reporter(e)
        } catch (e: ExecutionException) {
          logger(withClassName(e.toString()))
          // The cause is reported, not the ExecutionException that wraps it.
          reporter(e.cause)
        } catch (e: InterruptedException) {
          logger(withClassName(e.toString()))
          // The interrupt flag is restored, and the reporter is not called.
          Thread.currentThread().interrupt()
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun withClassName(message: String) =
      "${e::class.java.name} RuntimeException caught: $message"
  }
}
