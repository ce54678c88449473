// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here), written
// from this app's calls.
package com.google.firebase.components;

import java.util.List;

import s6.b_2;

public interface ComponentRegistrar {
    List<b_2<?>> getComponents();
}
