/*
 * Checks the AI reply through AiClient: a rejected reply goes to fail with its "error" text or a
 * default, an accepted one ends the generating state, raises the stored "used" word count, saves a
 * history item and opens AiSubjectResultActivity with that item's fields. Connection errors also
 * end in fail, which shows the message in the output panel.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.AiSubjectResultActivity;
import com.lorvovik.sinif5.aktivite.AiSubjectStudyActivity;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Reply of an AI lesson request (kind 2): the lesson's words count against the day's quota, it is
 * saved to the history and shown on the result screen; a refusal shows its reason.
 */
public final class GenerateCallback implements StringCallback, Response.ErrorListener {
    public final AiSubjectStudyActivity activity;
    public final String topic, length, lesson;
    public final int kind;

    public GenerateCallback(AiSubjectStudyActivity activity, String topic, String length, String lesson, int kind) {
        this.activity = activity;
        this.topic = topic;
        this.length = length;
        this.lesson = lesson;
        this.kind = kind;
    }

    /** The word count of a length choice such as "Orta - 1000 kelime". */
    public static int words(String length) {
        // Every digit is kept and joined: "Orta - 1000 kelime" gives 1000, text with no digits
        // gives 0, and two numbers run together; more digits than an int holds make parseInt
        // throw.
        String digits = length.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public void onResult(String value) {
        JSONObject reply = AiClient.reply(value);
        if (!AiClient.ok(reply)) {
            fail(reply.optString("error", "Yapay zeka \u015fu an cevap veremedi."));
            return;
        }
        activity.setGenerating(false);
        SharedPreferences quota = activity.getSharedPreferences("ai_subject_quota", Context.MODE_PRIVATE);
        // Counts the requested length, not the answer's real size: used 1500 plus a 1000-word
        // choice stores 2500.
        quota.edit().putInt("used", quota.getInt("used", 0) + words(length)).apply();
        JSONObject item = new JSONObject();
        try {
            // Rebuilding the prompt with LessonApi.prompt and the same inputs keeps the saved
            // prompt equal to the sent one; the random id makes every reply a new history entry.
            item.put("id", UUID.randomUUID().toString()).put("type", "subject").put("title", topic)
                    .put("lesson", lesson).put("topic", topic).put("prompt", LessonApi.prompt(lesson, topic, length))
                    .put("content", reply.optString("answer")).put("createdAt", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        // Saved before the result screen starts, under the same id that is sent as history_id.
        HistoryStorage.save(activity, item);
        Intent intent = new Intent(activity, AiSubjectResultActivity.class);
        intent.putExtra("history_id", item.optString("id"));
        intent.putExtra("lesson", lesson);
        intent.putExtra("topic", topic);
        intent.putExtra("prompt", item.optString("prompt"));
        intent.putExtra("content", item.optString("content"));
        activity.startActivity(intent);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fail("Ba\u011flant\u0131 kurulamad\u0131, l\u00fctfen tekrar dene.");
    }

    public void fail(String message) {
        activity.setGenerating(false);
        activity.outputPanel.setVisibility(View.VISIBLE);
        activity.outputText.setText(message);
    }
}
