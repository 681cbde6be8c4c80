// Stand-in for kotlinx.coroutines HandlerContext.
package unnamed;

import android.os.Handler;

public final class LooperDispatcher {
    public LooperDispatcher(Handler handler, boolean immediate) {
    }
}
