// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here), written
// from this app's calls.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
