// Stand-in for WorkManager Configuration.
package unnamed;

public final class Configuration {
    public Clock clock;
    public int schedulerLimit;
}
