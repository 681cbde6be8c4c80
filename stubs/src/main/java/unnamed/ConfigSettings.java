// Stand-in for Firebase Realtime Database QueryParams.
package unnamed;

public final class ConfigSettings {
    public Object scheduler;
    public int limit;

    public boolean isUnfiltered() {
        return false;
    }

    /**
     * Always false here, even with a limit set, unlike Firebase, which reports whether a limit was
     * set.
     */
    public boolean hasLimit() {
        return false;
    }

    public boolean isReversed() {
        return false;
    }
}
