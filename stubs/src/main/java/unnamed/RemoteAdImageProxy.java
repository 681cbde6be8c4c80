// Stand-in for AdMob INativeAdImage binder proxy.
package unnamed;

import android.os.IBinder;

public final class RemoteAdImageProxy extends RemoteAdImage {
    public RemoteAdImageProxy(IBinder binder) {
    }
}
