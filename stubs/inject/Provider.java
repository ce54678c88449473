// Stand-in for Firebase internals (not served here) under the renamed package this app's code imports,
// written from its calls; only SDK branches of merged task classes reach it.
// (A provider of one value.)
package inject;

public interface Provider<T> {
    T get();
}
