/*
 * Both methods are aliases that forward to NetworkQueue.getInstance, so the two names give the
 * same result for the same context.
 */
package unnamed;

import android.content.Context;

/** Hands out the app's shared request queue (see NetworkQueue). */
public final class RequestQueueHolder {
    public static NetworkQueue getInstance(Context context) {
        return NetworkQueue.getInstance(context);
    }

    public static NetworkQueue get(Context context) {
        return NetworkQueue.getInstance(context);
    }
}
