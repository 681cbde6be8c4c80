/*
 * Another entry point to ActivityLauncher.launch, with the same finish-and-replace behaviour.
 */
package unnamed;

import android.content.Context;

/** Screen change under another name; ActivityLauncher holds the code. */
public final class ActivityNavigator {
    public static void open(Context context, Class<?> target) {
        ActivityLauncher.launch(context, target);
    }
}
