package identity;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import core.AppInstance;
import persistence.EntryStore;
import persistence.StoredEntry;

/** The installation-id service (Firebase's FirebaseInstallations, renamed). */
public final class ActionClickListener {
    /** Guards reading and rewriting the stored entry. */
    public static final Object LOCK = new Object();

    public final AppInstance app;
    public final EntryStore store;
    public final Executor executor;
    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    public ActionClickListener(AppInstance app, EntryStore store, Executor executor) {
        this.app = app;
        this.store = store;
        this.executor = executor;
    }

    /** A new random installation id: 22 URL-safe Base64 characters of a UUID, first 4 bits 0111. */
    public String createId(StoredEntry entry) {
        UUID uuid = UUID.randomUUID();
        byte[] bytes = ByteBuffer.allocate(17).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
        bytes[16] = bytes[0];
        bytes[0] = (byte) ((bytes[0] & 0x0F) | 0x70);
        return new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.US_ASCII).substring(0, 22);
    }

    /** Tells each waiting listener the entry's state; a listener that is done is dropped. */
    public void dispatch(StoredEntry entry) {
        for (StateListener listener : listeners) {
            if (listener.onStateReached(entry)) {
                listeners.remove(listener);
            }
        }
    }

    public interface StateListener {
        boolean onStateReached(StoredEntry entry);
    }
}
