// Stand-in for WorkManager's WorkRequest.Builder: holds the WorkSpec being built.
package unnamed;

import java.util.concurrent.TimeUnit;

public class WorkRequestBuilder {
    public final Class<?> workerClass;
    public Object workSpec;

    public WorkRequestBuilder(Class<?> workerClass) {
        this.workerClass = workerClass;
        WorkSpec spec = new WorkSpec();
        spec.workerClassName = workerClass.getName();
        this.workSpec = spec;
    }

    /**
     * Skips WorkManager's check that throws when the delay is too large.
     */
    public WorkRequestBuilder setInitialDelay(long duration, TimeUnit unit) {
        ((WorkSpec) workSpec).initialDelay = unit.toMillis(duration);
        return this;
    }
}
