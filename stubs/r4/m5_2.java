// Stand-in for Firebase measurement's connector interface (firebase-analytics, not served here; shrunk
// package r4), written from this app's calls: the one method its implementer marks @Override.
package r4;

import java.util.Map;

public interface m5_2 {
    Map b(String origin, String name, boolean all);
}
