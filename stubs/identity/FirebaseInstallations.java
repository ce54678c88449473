// Stand-in for Firebase internals (not served here) under the renamed package this app's code imports,
// written from its calls; only SDK branches of merged task classes reach it.
// (The installations client.)
package identity;

import core.FirebaseApp;

import java.util.UUID;
import java.util.concurrent.Executor;

import persistence.EntryStore;
import persistence.StoredEntry;

public class FirebaseInstallations {
    public static final Object LOCK = new Object();

    public FirebaseApp app;
    public EntryStore store;
    public Executor executor;

    public String createId(StoredEntry entry) {
        return UUID.randomUUID().toString();
    }

    public void dispatch(StoredEntry entry) {
    }
}
