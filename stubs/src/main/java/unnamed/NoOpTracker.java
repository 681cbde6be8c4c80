// Stand-in for a tracker that does nothing.
package unnamed;

public final class NoOpTracker implements Tracker {
    public NoOpTracker(int kind) {
    }
}
