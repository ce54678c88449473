// Stand-in for the Chartboost SDK (not served here), written from this app's calls: only SDK branches
// of merged task classes reach it, and no SDK object ever exists here, so each call does nothing.
package com.chartboost.sdk.impl;

import android.util.Log;

/** Internal logger: writes to the Android log. */
public class f4_2 {
    public static void b(String tag, String message) {
        Log.d(String.valueOf(tag), message);
    }
}
