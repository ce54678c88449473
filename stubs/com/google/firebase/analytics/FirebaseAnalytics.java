// Stand-in for Firebase Analytics / measurement (com.google.firebase:firebase-analytics, not served
// here), written from this app's calls: events are only written to the Android log, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.l2_2;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client behind this object. */
    public final l2_2 a = new l2_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Logs an event without parameters. */
    public void a(String event) {
        l2_2.log("event " + event);
    }
}
