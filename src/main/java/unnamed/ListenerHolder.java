/*
 * Stores one untyped activity reference; callers must cast it back themselves.
 */
package unnamed;

/** Holds the screen a store listener works for (the joker store). */
public final class ListenerHolder {
    public final Object activity;

    public ListenerHolder(Object activity) {
        this.activity = activity;
    }
}
