// Stand-in for WorkManager's WorkContinuation of enqueueUniquePeriodicWork: enqueue() records the work
// under its name; with KEEP, work already recorded under that name stays.
package unnamed;

import java.util.List;

public final class UniqueWorkRequest {
    public final WorkScheduler scheduler;
    public final String name;
    public final ReplacePolicy policy;
    public final List<PeriodicWork> work;

    public UniqueWorkRequest(WorkScheduler scheduler, String name, ReplacePolicy policy, List<PeriodicWork> work, int kind) {
        this.scheduler = scheduler;
        this.name = name;
        this.policy = policy;
        this.work = work;
    }

    /**
     * Records the work at once and returns nothing, whereas WorkManager enqueues in the background
     * and returns an Operation.
     */
    public void enqueue() {
        synchronized (scheduler) {
            if (policy != ReplacePolicy.KEEP || !scheduler.uniqueWork.containsKey(name)) {
                scheduler.uniqueWork.put(name, work.get(0));
            }
        }
    }
}
