// Stand-in for WorkManager's PeriodicWorkRequest: a worker class with its WorkSpec.
package unnamed;

public final class PeriodicWork {
    public final Class<?> workerClass;
    public final WorkSpec workSpec;

    public PeriodicWork(Class<?> workerClass, WorkSpec workSpec) {
        this.workerClass = workerClass;
        this.workSpec = workSpec;
    }
}
