package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens another screen in place of the current one (the current activity finishes). */
public final class ActivityLauncher {
    public static void launch(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void open(Context context, Class<?> target) {
        launch(context, target);
    }

    public static void start(Context context, Class<?> target) {
        launch(context, target);
    }
}
