/*
 * Array-backed map that memoizes its hash code, resetting the cache in every overridden mutator so
 * the next hashCode call recomputes it from the parent class.
 */
package unnamed;

public final class HashCachingMap extends ArrayBackedMap {
    /**
     * Zero means not yet computed, so a map whose real hash is zero recomputes it on every call.
     */
    public int cachedHashCode;

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final void putAll(ArrayMapSource source) {
        this.cachedHashCode = 0;
        super.putAll(source);
    }

    @Override
    public final Object removeAt(int index) {
        this.cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        this.cachedHashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHashCode = 0;
        return super.put(key, value);
    }

    public HashCachingMap(int capacity) {
        super(capacity);
    }
}
