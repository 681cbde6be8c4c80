// Stand-in for androidx HandlerCompat.Api28Impl.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        // Null here; androidx returns an async Handler.
        return null;
    }
}
