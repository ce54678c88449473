/*
 * Runnable that picks one of four actions by kind and casts the untyped target to match. Kind 0
 * hands the target to x1.a, kind 2 calls setupHome on a MainActivity, and any other kind cancels
 * the settings fragment's progress dialog if it is showing. Kind 1 reads the stored installation
 * entry under a class-wide lock and rewrites it with a new id when its status calls for one. It
 * then dispatches the entry and queues a ListenerTask on the listener's executor.
 */
package app.runnables;

import persistence.EntryStore;
import persistence.StoredEntry;

import com.chartboost.sdk.impl.x1;
import com.google.android.gms.internal.ads.n_2;

import dordavo.borderlight.livewallpaper.MainActivity;
import dordavo.borderlight.livewallpaper.SettingsActivity;

import core.FirebaseApp;

import identity.ListenerTask;
import identity.FirebaseInstallations;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                x1.a((x1) target);
                break;
            case 1:
                FirebaseInstallations listener = (FirebaseInstallations) target;
                StoredEntry entry;
                // The static LOCK serializes this read-and-rewrite of the store across all
                // FirebaseInstallations instances in the process. The object returned by n_2.a is
                // released in the finally block whenever it is non-null, even if the read or the
                // write throws.
                synchronized (FirebaseInstallations.LOCK) {
                    FirebaseApp app = listener.app;
                    app.checkValid();
                    n_2 lock = n_2.a(app.context);
                    try {
                        entry = listener.store.read();
                        int status = entry.status;
                        boolean needsId = status == 2 || status == 1;

                        // Entries in status 1 or 2 are stored again with a new id and status 3
                        if (needsId) {
                            String id = listener.createId(entry);
                            EntryStore store = listener.store;
                            StoredEntry.Builder builder = new StoredEntry.Builder(entry);
                            builder.id = id;
                            builder.setStatus(3);
                            entry = builder.build();
                            store.write(entry);
                        }
                    } finally {
                        if (lock != null) {
                            lock.b();
                        }
                    }
                }
                // Dispatch and the follow-up task run outside the synchronized block. They use the
                // entry as it was last read or rewritten.
                listener.dispatch(entry);
                listener.executor.execute(new ListenerTask(listener));
                break;
            case 2:
                MainActivity activity = (MainActivity) target;
                activity.setupHome();
                break;
            default:
                SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) target;
                if (fragment.getProgressDialog().isShowing()) {
                    fragment.getProgressDialog().cancel();
                }
                break;
        }
    }
}
