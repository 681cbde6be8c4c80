/*
 * getInstance builds a new RequestDispatcher on every call and caches nothing here, so any sharing
 * comes from the NetworkQueue it extends.
 */
package unnamed;

import android.content.Context;

/** A handle on the app's shared request queue; NetworkQueue holds the code. */
public class RequestDispatcher extends NetworkQueue {
    public RequestDispatcher(Context context) {
        super(context);
    }

    public static RequestDispatcher getInstance(Context context) {
        return new RequestDispatcher(context);
    }
}
