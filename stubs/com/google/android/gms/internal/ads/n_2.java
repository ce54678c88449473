// Stand-in for a Play-services internal (not served here) that this app's merged task classes use as
// a cross-process lock: one process runs here, so a() hands out a lock that b() has nothing to release.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class n_2 {
    public static n_2 a(Context context) {
        return new n_2();
    }

    public void b() {
    }
}
