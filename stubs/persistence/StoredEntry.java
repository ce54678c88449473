// Stand-in for Firebase internals (not served here) under the renamed package this app's code imports,
// written from its calls; only SDK branches of merged task classes reach it.
// (A stored installation entry: its id and status.)
package persistence;

public class StoredEntry {
    public final String id;
    public final int status;

    public StoredEntry(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public static class Builder {
        public String id;
        private int status;

        public Builder(StoredEntry entry) {
            id = entry.id;
            status = entry.status;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public StoredEntry build() {
            return new StoredEntry(id, status);
        }
    }
}
