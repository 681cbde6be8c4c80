/*
 * Central screen switch. launch starts the target and finishes the calling activity, open and
 * start are aliases for launch, and openStorePage opens the rating page.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens another screen in place of the current one (the current activity finishes). */
public final class ActivityLauncher {
    public static void launch(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finishing replaces the screen, so Back does not return here; a non-activity context has
        // nothing to finish.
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

    /** The app's store page, to rate it: the store app, else its web page. */
    public static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
