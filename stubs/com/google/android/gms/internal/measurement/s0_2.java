// Stand-in for Firebase Analytics / measurement (com.google.firebase:firebase-analytics, not served
// here), written from this app's calls: events are only written to the Android log, nothing is sent.
package com.google.android.gms.internal.measurement;

/** Receives a value from a task; tasks here deliver none, so a1 answers null at once. */
public class s0_2 {
    String value;

    public String a1(long timeoutMs) {
        return value;
    }
}
