// Stand-in for Firebase internals (not served here) under the renamed package this app's code imports,
// written from its calls; only SDK branches of merged task classes reach it.
// (A set filled from providers: values stays null until they are resolved, providers gathers them until then.)
package components;

import java.util.HashSet;
import java.util.Set;

public class DeferredSet {
    public Set<Object> values;
    public final Set<Object> providers = new HashSet<>();
}
