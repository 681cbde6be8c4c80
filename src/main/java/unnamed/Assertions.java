/*
 * Keeps per-day counters for adventure-path tasks in one SharedPreferences file; every logEvent
 * runs the day check first, so progress logged on a new day never adds to yesterday's count.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvovik.sinif5.aktivite.Games;

/**
 * Daily-task progress of the adventure path ("adventure_path" file): counts per task id
 * ("daily_...") and their "claimed_daily_..." flags, which start again on a new day.
 */
public final class Assertions {
    /** On the first call of a new day, clears the daily tasks' progress and claims. */
    public static void check(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("adventure_path", Context.MODE_PRIVATE);
        String today = Games.formatDayKey(0);
        if (!today.equals(prefs.getString("task_day", ""))) {
            SharedPreferences.Editor editor = prefs.edit().putString("task_day", today);
            // Only keys with the two daily prefixes are removed; task_day and any other
            // adventure-path entries stay.
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith("daily_") || key.startsWith("claimed_daily_")) {
                    editor.remove(key);
                }
            }
            editor.apply();
        }
    }

    /** Adds amount to today's progress of a daily task. */
    public static void logEvent(int amount, Context context, String taskId) {
        check(context);
        SharedPreferences prefs = context.getSharedPreferences("adventure_path", Context.MODE_PRIVATE);
        // Reads the old count, defaulting to 0, and stores it plus amount; a negative amount
        // lowers the count.
        prefs.edit().putInt(taskId, prefs.getInt(taskId, 0) + amount).apply();
    }
}
