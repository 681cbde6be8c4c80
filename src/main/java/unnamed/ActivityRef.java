/*
 * Keeps one final Activity reference for a ClickHandler.
 */
package unnamed;

import android.app.Activity;

/** Holds the screen a ClickHandler of kind 3 acts on. */
public final class ActivityRef {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
