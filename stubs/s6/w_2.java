// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here), written
// from this app's calls.
// (Component container, under the shrunk package s6.)
package s6;

public interface w_2 {
}
