// Stand-in for tracker setup level.
package unnamed;

public final class TrackerSetup {
    public static int level;
}
