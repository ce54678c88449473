// Stand-in for Firebase Analytics / measurement (com.google.firebase:firebase-analytics, not served
// here), written from this app's calls: events are only written to the Android log, nothing is sent.
package com.google.android.gms.internal.measurement;

public class n1_2 extends l2_2.Task {
    public n1_2(l2_2 client, String name) {
        super("n1_2 " + name);
    }
}
