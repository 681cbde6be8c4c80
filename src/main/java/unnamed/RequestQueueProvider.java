/*
 * get and getInstance both forward to RequestDispatcher.getInstance, which builds a new
 * RequestDispatcher each time, so two calls return two distinct objects.
 */
package unnamed;

import android.content.Context;

/** Hands out the app's shared request queue (see NetworkQueue). */
public final class RequestQueueProvider {
    public static RequestDispatcher get(Context context) {
        return RequestDispatcher.getInstance(context);
    }

    public static RequestDispatcher getInstance(Context context) {
        return RequestDispatcher.getInstance(context);
    }
}
