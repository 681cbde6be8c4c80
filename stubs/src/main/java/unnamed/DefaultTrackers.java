// Stand-in for the default tracker.
package unnamed;

public final class DefaultTrackers {
    public static final Tracker DEFAULT = null;
}
