// Stand-in for OneSignal OSBackgroundSync.
package unnamed;

import android.content.Context;

public class ServiceBase {
    public static final Object syncLock = new Object();
    public boolean scheduled;

    public void scheduleTask(Context context, long delayMs) {
    }
}
