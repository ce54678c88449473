// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here), written
// from this app's calls.
package com.google.firebase.components;

public interface ComponentContainer {
}
