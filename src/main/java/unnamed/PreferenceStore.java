/*
 * Static helpers over two SharedPreferences files: the default file for settings and strings, and
 * the ansdata file for per-question marks. Writes use apply, which updates the in-memory values at
 * once and saves to disk in the background, so a read right after a put sees the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in the default SharedPreferences file (UserPrefs reads the same file). A
 * missing string reads as "". The answer marks of the running quiz ("+"/"-" by question id) live
 * in the "ansdata" file, which init/prepare empty.
 */
public final class PreferenceStore {
    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * get, getValue, read and load are the same lookup and always return what getString returns.
     */
    public static String get(Context context, String key) {
        return getString(context, key);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static String read(Context context, String key) {
        return getString(context, key);
    }

    public static String load(Context context, String key) {
        return getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * put and save both write through putString.
     */
    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    /**
     * Unlike the string readers, the caller chooses the default for a missing key.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Starts a quiz: forgets the answer marks of the last one. */
    public static void init(Context context) {
        // Clearing empties the whole file, so every question's mark is removed at once.
        context.getSharedPreferences("ansdata", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void prepare(Context context) {
        init(context);
    }

    /** Marks a question answered right ("+") or wrong ("-"). */
    public static void record(Context context, String questionId, String mark) {
        // A second mark for the same question id replaces the first, so only the last answer
        // counts.
        context.getSharedPreferences("ansdata", Context.MODE_PRIVATE).edit().putString(questionId, mark).apply();
    }
}
