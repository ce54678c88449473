// Stand-in for Firebase internals (not served here) under the renamed package this app's code imports,
// written from its calls; only SDK branches of merged task classes reach it.
// (The Firebase app object: its context, and a check that it is still usable.)
package core;

import android.content.Context;

public class FirebaseApp {
    public Context context;

    public void checkValid() {
    }
}
