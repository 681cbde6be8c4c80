/*
 * Keeps a list of wrongly answered quiz questions as one JSON array string in private
 * SharedPreferences under the key "items". saveItem and removeItem each read the whole array
 * through loadItems, rebuild it and write it back with apply, with no locking, so concurrent
 * callers can overwrite each other's changes. questionToJson defines the stored record shape, and
 * dominantSubject counts records by their "subject" field. The writers and dominantSubject swallow
 * storage and parse errors, and the writers then leave the stored list unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvovik.sinif5.models.CategoryQuestions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WrongQuestionStorage {

    private static final String PREFS = "wrong_questions";
    public static final byte[] CODE_015 = {48, 49, 53, 0};
    public static final byte[] CODE_010 = {48, 49, 48, 0};
    public static final byte[] CODE_009 = {48, 48, 57, 0};
    public static final byte[] CODE_005 = {48, 48, 53, 0};
    public static final byte[] CODE_001 = {48, 48, 49, 0};
    public static final byte[] CODE_001_ALT = {48, 48, 49, 0};
    public static final byte[] CODE_002 = {48, 48, 50, 0};

    public static void saveItem(Context context, CategoryQuestions item, String selected, String categoryKey) {
        // Records without an id are not stored, because the id is the key for deduplication and
        // removal.
        if (item == null || item.getId() == null) return;
        try {
            JSONArray current = WrongQuestionStorage.loadItems(context);
            JSONArray next = new JSONArray();
            next.put(WrongQuestionStorage.questionToJson(item, selected, categoryKey));
            // The new record goes first, then older records with other ids follow until the list
            // holds 100. For example, with 100 stored entries and a new id, the 99 newest old
            // entries are kept and the oldest is dropped.
            for (int i = 0; i < current.length() && next.length() < 100; i++) {
                JSONObject obj = current.getJSONObject(i);
                if (!item.getId().equals(obj.optString("id"))) {
                    next.put(obj);
                }
            }
            context.getSharedPreferences("wrong_questions", Context.MODE_PRIVATE).edit().putString("items", next.toString()).apply();
        } catch (Exception exception) {
            // ignored — storage errors are non-fatal
        }
    }

    public static JSONArray loadItems(Context context) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key reads as an empty array, and malformed stored text makes the JSONArray
        // constructor throw JSONException.
        return new JSONArray(prefs.getString("items", "[]"));
    }

    public static SubjectSummary dominantSubject(Context context) {
        int math = 0;
        int turkish = 0;
        int science = 0;
        int social = 0;
        int english = 0;
        int other = 0;
        try {
            JSONArray items = WrongQuestionStorage.loadItems(context);
            for (int i = 0; i < items.length(); i++) {
                // Records that lack a subject, or were saved with a null category key and so hold
                // "", are counted as other.
                String subject = items.getJSONObject(i).optString("subject", "");
                if ("math".equals(subject)) {
                    math++;
                } else if ("turkish".equals(subject)) {
                    turkish++;
                } else if ("science".equals(subject)) {
                    science++;
                } else if ("social".equals(subject)) {
                    social++;
                } else if ("english".equals(subject)) {
                    english++;
                } else {
                    other++;
                }
            }
        } catch (Exception exception) {
            // ignored
        }
        String key = "math";
        int max = math;
        // Ties favour "mixed" over "math" because this test uses >=, while each later subject
        // needs a strictly larger count. With no records every count is zero and the result is
        // "mixed"; with math 3, other 3 and science 3 the result is also "mixed".
        if (other >= max) {
            key = "mixed";
            max = other;
        }
        if (turkish > max) {
            key = "turkish";
            max = turkish;
        }
        if (science > max) {
            key = "science";
            max = science;
        }
        if (social > max) {
            key = "social";
            max = social;
        }
        if (english > max) {
            key = "english";
            max = english;
        }
        return new SubjectSummary(key, 1);
    }

    public static void removeItem(Context context, String id) {
        if (id == null) return;
        try {
            JSONArray current = WrongQuestionStorage.loadItems(context);
            JSONArray next = new JSONArray();
            for (int i = 0; i < current.length(); i++) {
                JSONObject obj = current.getJSONObject(i);
                // Every record with a matching id is dropped, and if none matches, the list is
                // rewritten unchanged.
                if (!id.equals(obj.optString("id"))) {
                    next.put(obj);
                }
            }
            context.getSharedPreferences("wrong_questions", Context.MODE_PRIVATE).edit().putString("items", next.toString()).apply();
        } catch (Exception exception) {
            // ignored
        }
    }

    public static JSONObject questionToJson(CategoryQuestions item, String selected, String categoryKey) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", item.getId());
        json.put("question", item.getQuestion());
        json.put("opt1", item.getOpt1());
        json.put("opt2", item.getOpt2());
        json.put("opt3", item.getOpt3());
        json.put("opt4", item.getOpt4());
        json.put("opt5", item.getOpt5());
        json.put("answer", item.getAnswer());
        json.put("selected", selected);
        json.put("subject", categoryKey == null ? "" : categoryKey);
        // The timestamp is taken when the record is built, in epoch milliseconds.
        json.put("savedAt", System.currentTimeMillis());
        return json;
    }
}
