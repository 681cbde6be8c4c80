/*
 * Immutable wrapper that holds a single Handle reference for passing around.
 */
package unnamed;

public final class HandleHolder {
    public final Handle handle;

    public HandleHolder(Handle handle) {
        this.handle = handle;
    }
}
