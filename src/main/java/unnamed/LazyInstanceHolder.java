/*
 * Creates one shared value lazily with double-checked locking. The volatile field is read once
 * without a lock, and only if it is null is it filled from j53.b() inside a lock on the class.
 * INSTANCE is a separate object created eagerly.
 */
package unnamed;

public final class LazyInstanceHolder {

    public static volatile LazyInstanceHolder instance;

    public static LazyInstanceHolder getInstance() {
        LazyInstanceHolder local = instance;
        if (local != null) {
            return local;
        }
        synchronized (LazyInstanceHolder.class) {
            if (instance == null) {
                int defaultValue = z33.a;
                return instance = j53.b();
            } else {
                return instance;
            }
        }
    }

    public static final LazyInstanceHolder INSTANCE = new LazyInstanceHolder();

}
