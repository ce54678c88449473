package core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app-wide SDK instance (Firebase's FirebaseApp, renamed): its context and whether it was deleted. */
public final class AppInstance {
    public final Context context;
    public final AtomicBoolean deleted = new AtomicBoolean();

    public AppInstance(Context context) {
        this.context = context;
    }

    public void checkValid() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
