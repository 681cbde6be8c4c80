/*
 * getInstance forwards the context to NetworkQueue.getInstance and returns that same queue.
 */
package unnamed;

import android.content.Context;

/** Hands out the app's shared request queue (see NetworkQueue). */
public final class VolleyQueue {
    public static NetworkQueue getInstance(Context context) {
        return NetworkQueue.getInstance(context);
    }
}
