package persistence;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Keeps the installation entry in a JSON file (Firebase's PersistedInstallation, renamed). */
public final class EntryStore {
    public final File file;

    public EntryStore(File file) {
        this.file = file;
    }

    /** The stored entry; a missing or unreadable file reads as an entry still to be made (status 1). */
    public StoredEntry read() {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            return new StoredEntry(json.optString("Fid", null), json.optInt("Status", 1));
        } catch (IOException | JSONException e) {
            return new StoredEntry(null, 1);
        }
    }

    public StoredEntry write(StoredEntry entry) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new JSONObject().put("Fid", entry.id).put("Status", entry.status).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("unable to write installation entry", e);
        }
        return entry;
    }
}
