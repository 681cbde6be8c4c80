/*
 * One static getter that forwards the context and key to PreferenceStore.getString and returns its
 * value.
 */
package unnamed;

import android.content.Context;

/** The app's settings under another name; PreferenceStore holds the code. */
public final class UserPrefs {
    public static String getString(Context context, String key) {
        return PreferenceStore.getString(context, key);
    }
}
