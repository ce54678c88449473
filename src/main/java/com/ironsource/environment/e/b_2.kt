package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

class b_2(name: String) : HandlerThread(name) {
  @JvmField
  var handler: Handler? = null

  /**
   * Call this only after start(), because the handler needs the thread's looper.
   */
  fun createHandler() {
    handler = Handler(looper)
  }

  /**
   * Until createHandler() has run, handler is null and the task is dropped.
   */
  fun postDelayed(task: Runnable, delay: Long) {
    handler?.postDelayed(task, delay)
  }
}
