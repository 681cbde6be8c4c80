/*
 * Forwards to HttpQueue.getInstance, so callers get whatever queue that method hands out.
 */
package unnamed;

import android.content.Context;

/** Hands out the app's shared request queue (see NetworkQueue). */
public final class RequestQueueFactory {
    public static HttpQueue create(Context context) {
        return HttpQueue.getInstance(context);
    }
}
