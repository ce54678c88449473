// Stand-in for the ironSource / LevelPlay mediation SDK (not served here), written from this app's
// calls: no network and no ads; no ad is ever ready, so the app keeps its no-ad path.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The SDK's test-suite screen, with the fields the app's merged task classes touch. */
public class TestSuiteActivity extends Activity {
    /** The two views that swap places: b is shown first, then c. */
    public static class Views {
        public View b, c;

        public void a() {
        }
    }

    public ViewGroup c;
    public Views d;

    public ViewGroup getContainer() {
        return c;
    }
}
