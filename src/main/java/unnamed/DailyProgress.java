/*
 * Passes the amount, context and task id straight on to Assertions.logEvent, in that order.
 */
package unnamed;

import android.content.Context;

/** Another name for Assertions.logEvent: adds to today's progress of a daily task. */
public final class DailyProgress {
    public static void record(int amount, Context context, String taskId) {
        Assertions.logEvent(amount, context, taskId);
    }
}
