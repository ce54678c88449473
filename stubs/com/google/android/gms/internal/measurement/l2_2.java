// Stand-in for Firebase Analytics / measurement (com.google.firebase:firebase-analytics, not served
// here), written from this app's calls: events are only written to the Android log, nothing is sent.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Measurement client: runs each task it is given (tasks only log); it holds no stored data. */
public class l2_2 {
    /** A task run by b(); it writes what it would do to the log. */
    public abstract static class Task implements Runnable {
        private final String what;

        protected Task(String what) {
            this.what = what;
        }

        @Override
        public void run() {
            log(what);
        }
    }

    public static void log(String message) {
        Log.d("FirebaseAnalytics", message);
    }

    public void b(Runnable task) {
        task.run();
    }

    public int c(String origin) {
        return 0;
    }

    public long d() {
        return 0L;
    }

    public List f(String origin, String name) {
        return new ArrayList();
    }

    public Map g(String origin, String name, boolean all) {
        return new HashMap();
    }
}
