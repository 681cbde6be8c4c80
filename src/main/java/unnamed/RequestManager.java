/*
 * Like RequestDispatcher, getInstance returns a new RequestManager on each call, and this class
 * caches nothing.
 */
package unnamed;

import android.content.Context;

/** A handle on the app's shared request queue; NetworkQueue holds the code. */
public class RequestManager extends NetworkQueue {
    public RequestManager(Context context) {
        super(context);
    }

    public static RequestManager getInstance(Context context) {
        return new RequestManager(context);
    }
}
