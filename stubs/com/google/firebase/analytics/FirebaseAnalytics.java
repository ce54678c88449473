// Stand-in for Firebase Analytics / measurement (com.google.firebase:firebase-analytics, not served
// here), written from this app's calls: events are only written to the Android log, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.l2_2;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client behind this object. */
    private final l2_2 measurement = new l2_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Logs an event; params may be null. */
    public void logEvent(String name, Bundle params) {
        l2_2.log("event " + name + (params == null ? "" : " " + params));
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        measurement.b(new k1_2(measurement, enabled));
    }
}
