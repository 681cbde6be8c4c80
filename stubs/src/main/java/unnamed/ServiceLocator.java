// Stand-in for a library-internal service locator that hands out a scheduler with nothing to run.
package unnamed;

public final class ServiceLocator {
    static final ServiceLocator INSTANCE = new ServiceLocator();
    final Scheduler scheduler = new Scheduler();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }
}
