// Stand-in for AndroidX EdgeToEdge.enable: the screens draw their own bars, so nothing to set up here.
package unnamed;

import android.app.Activity;

public final class ScreenSetup {
    public static void apply(Activity activity) {
    }
}
