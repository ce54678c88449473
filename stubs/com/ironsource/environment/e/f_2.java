// Stand-in for the ironSource / LevelPlay mediation SDK (not served here), written from this app's
// calls: no network and no ads; no ad is ever ready, so the app keeps its no-ad path.
package com.ironsource.environment.e;

public class f_2 {
    /** Default pool size of the SDK's executor. */
    public static int a() {
        return Runtime.getRuntime().availableProcessors();
    }
}
