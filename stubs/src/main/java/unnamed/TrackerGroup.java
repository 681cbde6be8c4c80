// Stand-in for a tracker group.
package unnamed;

public final class TrackerGroup {
    public TrackerGroup(int kind, Tracker[] trackers) {
    }
}
