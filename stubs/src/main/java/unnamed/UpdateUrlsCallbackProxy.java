// Stand-in for AdMob IUpdateUrlsCallback proxy.
package unnamed;

import android.os.IBinder;

public final class UpdateUrlsCallbackProxy implements UpdateUrlsCallback {
    public UpdateUrlsCallbackProxy(IBinder binder, String descriptor, int kind) {
    }
}
