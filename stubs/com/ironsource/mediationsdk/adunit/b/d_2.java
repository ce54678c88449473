// Stand-in for the ironSource / LevelPlay mediation SDK (not served here), written from this app's
// calls: no network and no ads; no ad is ever ready, so the app keeps its no-ad path.
package com.ironsource.mediationsdk.adunit.b;

import java.util.HashMap;

/** Internal ad-event tracker: events go nowhere. */
public class d_2 {
    public void a(b_2 event, HashMap data, long time) {
    }
}
