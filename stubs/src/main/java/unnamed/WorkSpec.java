// Stand-in for WorkManager's WorkSpec: the worker class and the timing of one piece of work.
package unnamed;

import java.util.UUID;

public final class WorkSpec {
    public static int WORK_TYPE = 0;
    public String id = UUID.randomUUID().toString();
    public String workerClassName;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
}
