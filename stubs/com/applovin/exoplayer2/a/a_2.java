// Stand-in for internals of the media player bundled in the AppLovin SDK (not served here), written
// from this app's calls: only SDK branches of merged task classes reach them, and no SDK object ever
// exists here, so each call does nothing.
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void b0(a_2 self) {
    }
}
