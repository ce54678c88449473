// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here), written
// from this app's calls.
// (Component factory, under the shrunk package s6.)
package s6;

public interface e {
    Object b(w_2 container);
}
