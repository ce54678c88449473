package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

class b_2(name: String) : HandlerThread(name) {
  @JvmField
  var c: Handler? = null

  /**
   * Call this only after start(), because the handler needs the thread's looper.
   */
  fun a() {
    c = Handler(looper)
  }

  /**
   * Until a() has run, c is null and the task is dropped.
   */
  fun a(task: Runnable, delay: Long) {
    c?.postDelayed(task, delay)
  }
}
