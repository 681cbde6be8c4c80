// Stand-in for a tracker of the tracker group.
package unnamed;

public interface Tracker {
}
