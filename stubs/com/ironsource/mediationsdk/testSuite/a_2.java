// Stand-in for the ironSource / LevelPlay mediation SDK (not served here), written from this app's
// calls: no network and no ads; no ad is ever ready, so the app keeps its no-ad path.
package com.ironsource.mediationsdk.testSuite;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Test-suite web layer, as the app's merged task classes read it. */
public class a_2 {
    public WeakReference<TestSuiteActivity> a;
    public ViewGroup c;
    public View d;
}
