// Stand-in for Google Play services' LifecycleActivity: the activity an auto-managed client follows.
package unnamed;

import android.app.Activity;

public final class ActivityWrapper {
    public final Activity activity;

    public ActivityWrapper(int kind, Activity activity) {
        this.activity = activity;
    }
}
