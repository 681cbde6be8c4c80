/*
 * Builds one history item with a new random UUID as its id, type "test", the given title and
 * questions, and the current time in createdAt, then passes it to HistoryStorage.save. Nothing
 * happens until run is called, and any error while building or saving is swallowed, so a failed
 * save leaves no trace.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

/** Saves a generated AI test to the history (kind 0), off the UI thread. */
public final class SaveExamTask implements Runnable {
    public final Context context;
    public final String title;
    public final String questions;
    public final int kind;

    public SaveExamTask(Context context, String title, String questions, int kind) {
        this.context = context;
        this.title = title;
        this.questions = questions;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            JSONObject item = new JSONObject();
            item.put("id", UUID.randomUUID().toString());
            item.put("type", "test");
            item.put("title", title);
            item.put("questions", questions);
            item.put("createdAt", System.currentTimeMillis());
            HistoryStorage.save(context, item);
        } catch (Exception ignored) {
        }
    }
}
