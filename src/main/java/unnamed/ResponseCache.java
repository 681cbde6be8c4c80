/*
 * Stores each body under its URL and its save time under the URL plus "#time". get checks that
 * time before reading the body, and read is only another name for get.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Reply bodies kept by URL with the time they came, in a private preferences file. */
public final class ResponseCache {
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("response_cache", Context.MODE_PRIVATE);
    }

    /** The body stored for url if it is younger than maxAgeMs, else "". */
    public static String get(Context context, String url, long maxAgeMs) {
        SharedPreferences p = prefs(context);
        long time = p.getLong(url + "#time", -1L);
        // A URL never saved reads as time -1, so it returns "" just like an expired entry. With
        // maxAgeMs 60000, a body saved 61 seconds ago counts as stale.
        if (time < 0 || System.currentTimeMillis() - time > maxAgeMs) {
            return "";
        }
        return p.getString(url, "");
    }

    public static String read(Context context, String url, long maxAgeMs) {
        return get(context, url, maxAgeMs);
    }

    public static void put(Context context, String url, String body) {
        prefs(context).edit().putString(url, body).putLong(url + "#time", System.currentTimeMillis()).apply();
    }
}
