// Stand-in for internals of the media player bundled in the AppLovin SDK (not served here), written
// from this app's calls: only SDK branches of merged task classes reach them, and no SDK object ever
// exists here, so each call does nothing.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public class n_2 {
    public static class a_2 {
        public static void a(a_2 self, Exception b) {
        }

        public static void c(a_2 self, v_2 b, h_2 c) {
        }

        public static void f(a_2 self, String b) {
        }
    }
}
