// Stand-in for Firebase internals (not served here) under the renamed package this app's code imports,
// written from its calls; only SDK branches of merged task classes reach it.
// (The installations client, under the name the app's code imports; not the app's own
// app.ui.ActionClickListener.)
package identity;

import core.AppInstance;

import java.util.UUID;
import java.util.concurrent.Executor;

import persistence.EntryStore;
import persistence.StoredEntry;

public class ActionClickListener {
    public static final Object LOCK = new Object();

    public AppInstance app;
    public EntryStore store;
    public Executor executor;

    public String createId(StoredEntry entry) {
        return UUID.randomUUID().toString();
    }

    public void dispatch(StoredEntry entry) {
    }
}
