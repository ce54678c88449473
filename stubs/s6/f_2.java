// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here), written
// from this app's calls.
// (Registrar processor, under the shrunk package s6.)
package s6;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f_2 {
    List<b_2<?>> a(ComponentRegistrar registrar);
}
