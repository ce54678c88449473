// Stand-in for the Chartboost SDK (not served here), written from this app's calls: only SDK branches
// of merged task classes reach it, and no SDK object ever exists here, so each call does nothing.
// (The app names this class with a dollar sign, as a top-level class.)
package com.chartboost.sdk.impl;

import android.content.Context;

import com.chartboost.sdk.internal.Model.a_2;

public class v1_2$a {
    public static void a(v1_2$a self, Context context, a_2 data, String location) {
    }
}
