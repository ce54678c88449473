package persistence;

/**
 * The stored installation entry (Firebase's PersistedInstallationEntry, renamed): its id and
 * registration status (1 attempt migration, 2 not generated, 3 unregistered, 4 registered, 5 error).
 */
public final class StoredEntry {
    public final String id;
    public final int status;

    public StoredEntry(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public static final class Builder {
        public String id;
        public int status;

        public Builder(StoredEntry entry) {
            this.id = entry.id;
            this.status = entry.status;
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
