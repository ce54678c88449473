package inject;

/** Supplies a value on demand (Firebase's Provider, renamed). */
public interface ValueProvider<T> {
    T get();
}
