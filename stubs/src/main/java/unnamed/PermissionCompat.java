// Stand-in for AndroidX ContextCompat/ActivityCompat permission calls: the platform calls.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class PermissionCompat {
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
