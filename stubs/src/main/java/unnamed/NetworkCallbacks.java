// Stand-in for the library helper that registers a default network callback; nothing in the app
// calls CallbackHandler.create, which names it.
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkCallbacks {
    public static void registerDefault(ConnectivityManager manager, NetworkCallbackBridge bridge) {
    }
}
