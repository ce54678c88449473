// Stand-in for Firebase internals (not served here) under the renamed package this app's code imports,
// written from its calls; only SDK branches of merged task classes reach it.
// (The store of the installation entry, kept in memory here.)
package persistence;

public class EntryStore {
    private StoredEntry entry = new StoredEntry(null, 0);

    public synchronized StoredEntry read() {
        return entry;
    }

    public synchronized void write(StoredEntry entry) {
        this.entry = entry;
    }
}
