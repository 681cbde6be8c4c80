// Stand-in for WorkManager's PeriodicWorkRequest.Builder.
package unnamed;

public final class PeriodicWorkBuilder extends WorkRequestBuilder {
    public PeriodicWorkBuilder(Class<?> workerClass) {
        super(workerClass);
    }

    public PeriodicWork build() {
        return new PeriodicWork(workerClass, (WorkSpec) workSpec);
    }
}
