package components;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.ValueProvider;

/**
 * A set filled from providers (Firebase's LazySet, renamed): providers are kept until the set is
 * first read, then their values are kept instead.
 */
public final class DeferredSet<T> {
    public final Set<ValueProvider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<T> values;

    public synchronized Set<T> get() {
        if (values == null) {
            Set<T> resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
            for (ValueProvider<T> provider : providers) {
                resolved.add(provider.get());
            }
            providers.clear();
            values = resolved;
        }
        return Collections.unmodifiableSet(values);
    }
}
