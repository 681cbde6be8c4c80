// Stand-in for WorkManager: records the unique periodic work enqueued by name. Nothing runs it on a
// clock here; run(name) runs that work's worker once (as the system would when it is due).
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class WorkScheduler {
    static WorkScheduler instance;
    public final Context context;
    public final Map<String, PeriodicWork> uniqueWork = new HashMap<>();

    WorkScheduler(Context context) {
        this.context = context;
    }

    public static synchronized WorkScheduler getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Another application context gets a fresh scheduler without the recorded work, whereas
        // WorkManager keeps one instance.
        if (instance == null || instance.context != app) {
            instance = new WorkScheduler(app);
        }
        return instance;
    }

    public boolean run(String name) throws Exception {
        PeriodicWork work = uniqueWork.get(name);
        return work != null && ((Worker) work.workerClass.getConstructor(Context.class).newInstance(context)).doWork();
    }
}
