// Stand-in for internals of the media player bundled in the AppLovin SDK (not served here), written
// from this app's calls: only SDK branches of merged task classes reach them, and no SDK object ever
// exists here, so each call does nothing.
package com.applovin.exoplayer2.h;

public class q_2 {
    public static class a_2 {
        public static void a(a_2 self, q_2 b, j_2 c, m_2 d) {
        }
    }
}
