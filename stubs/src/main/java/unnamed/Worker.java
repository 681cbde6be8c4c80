// Stand-in for WorkManager's Worker: background work run with the application context.
package unnamed;

import android.content.Context;

/**
 * Built from the context alone and returns a boolean, whereas WorkManager's Worker also takes
 * WorkerParameters and returns a Result.
 */
public abstract class Worker {
    public final Context context;

    public Worker(Context context) {
        this.context = context;
    }

    /** Does the work; true when it succeeded. */
    public abstract boolean doWork();
}
