/*
 * Map view over a delegate that hides any entry under the null key from lookups, size, emptiness,
 * key set and entry set. The filtered entrySet also drives containsValue and hashCode, while put,
 * putAll, remove, clear and values pass straight to the delegate, and unwrap exposes the delegate
 * itself.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyMap extends ForwardingBase implements Map {

    public final Map delegate;

    public NullKeyMap(Map map) {

        super(2);

        delegate = map;
    }

    @Override

    public final void clear() {

        delegate.clear();
    }

    @Override
    public final boolean containsKey(Object object) {

        // A null key is reported absent even when the delegate holds one.
        return object != null && delegate.containsKey(object);
    }

    @Override
    public final boolean containsValue(Object object) {

        // Scans only the filtered entries, so a value stored solely under the null key is not
        // found.
        for (Object item : entrySet()) {

            Map.Entry entry = (Map.Entry) item;

            if (object == null ? entry.getValue() == null : object.equals(entry.getValue())) {

                return true;
            }
        }

        return false;
    }

    @Override
    public final Set entrySet() {

        return SetFilters.filter(delegate.entrySet(), NullKeyFilters.ENTRY);
    }

    @Override
    public final boolean equals(Object object) {

        // Compared through the mapEquals helper against this filtered view rather than the raw
        // delegate.
        return object != null && MapEquality.mapEquals(object, this);
    }

    @Override
    public final Object get(Object object) {

        // Null returns null without consulting the delegate, keeping the hidden entry unreachable.
        if (object == null) {

            return null;
        }

        return (List)delegate.get(object);
    }

    @Override
    public final int hashCode() {

        return SetFilters.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {

        Map map = delegate;

        // A map whose only key is null counts as empty
        return map.isEmpty() || (map.size() == 1 && map.containsKey(null));
    }

    @Override
    public final Set keySet() {

        return SetFilters.filter(delegate.keySet(), NullKeyFilters.KEY);
    }

    @Override
    public final Object put(Object object, Object object2) {

        return delegate.put(object, object2);
    }

    @Override
    public final void putAll(Map map) {

        delegate.putAll(map);
    }

    @Override
    public final Object remove(Object object) {

        return delegate.remove(object);
    }

    @Override
    public final int size() {

        Map map = delegate;

        // Example: a delegate with keys null, a and b reports size 2.
        return map.size() - (map.containsKey(null) ? 1 : 0);
    }

    @Override
    public final Collection values() {

        return delegate.values();
    }

    @Override
    public final Object unwrap() {

        return delegate;
    }
}
