/*
 * getInstance builds a new HttpQueue on each call; nothing here caches it, so sharing depends on
 * NetworkQueue's constructor.
 */
package unnamed;

import android.content.Context;

/** A handle on the app's shared request queue; NetworkQueue holds the code. */
public class HttpQueue extends NetworkQueue {
    public HttpQueue(Context context) {
        super(context);
    }

    public static HttpQueue getInstance(Context context) {
        return new HttpQueue(context);
    }
}
