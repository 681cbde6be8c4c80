/*
 * Every method reads the whole array from one preference string, and save writes it all back; the
 * class-level lock keeps one save from losing another's item within this process, and commit
 * writes before returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Saved AI tests and lessons: one JSON array in the "ai_history" preferences, newest first. Items
 * carry "id", "type" ("test" or "subject"), "title" and "createdAt" plus their content.
 */
public final class HistoryStorage {

    public static synchronized JSONArray loadAll(Context context) {
        try {
            // A missing key yields "[]"; unreadable JSON also gives an empty array, so the next
            // save then stores only the new item.
            return new JSONArray(prefs(context).getString("items", "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static synchronized JSONObject find(Context context, String id) {
        if (id == null) return null;
        JSONArray items = loadAll(context);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Items without an id read as empty strings and never match a non-null id.
            if (item != null && id.equals(item.optString("id"))) return item;
        }
        return null;
    }

    /** Adds the item in front, or puts it in place of the saved item with the same id. */
    public static synchronized void save(Context context, JSONObject item) {
        JSONArray items = loadAll(context);
        JSONArray out = new JSONArray();
        boolean replaced = false;
        // Order is kept: saving A' into [B, A] gives [B, A'], while saving a new C gives [C, B,
        // A]. Non-object entries are dropped, and every entry sharing the id is replaced.
        for (int i = 0; i < items.length(); i++) {
            JSONObject old = items.optJSONObject(i);
            if (old != null && old.optString("id").equals(item.optString("id"))) {
                out.put(item);
                replaced = true;
            } else if (old != null) {
                out.put(old);
            }
        }
        if (!replaced) {
            JSONArray front = new JSONArray().put(item);
            for (int i = 0; i < out.length(); i++) front.put(out.opt(i));
            out = front;
        }
        prefs(context).edit().putString("items", out.toString()).commit();
    }

    public static synchronized void clear(Context context) {
        prefs(context).edit().remove("items").commit();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ai_history", Context.MODE_PRIVATE);
    }
}
