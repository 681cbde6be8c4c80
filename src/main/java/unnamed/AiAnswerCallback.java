/*
 * Handles the reply to an AI test request. onResult turns a good answer into an exam and adds its
 * question count to the "used" quota. A refusal, unreadable text or a network error all go through
 * fail.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.AiTestCreatorActivity;

import org.json.JSONObject;

/**
 * Reply of an AI test request (kind 2): the answer becomes the exam and its questions count against
 * the day's quota; a refusal or a failed request shows its reason under the button.
 */
public final class AiAnswerCallback implements StringCallback, Response.ErrorListener {
    public final AiTestCreatorActivity activity;
    public final int kind;
    public final String title;

    public AiAnswerCallback(AiTestCreatorActivity activity, int kind, String title) {
        this.activity = activity;
        this.kind = kind;
        this.title = title;
    }

    @Override
    public void onResult(String value) {
        // Text that is not JSON comes back as a refusal object, so the ok check below also covers
        // it.
        JSONObject reply = AiClient.reply(value);
        if (!AiClient.ok(reply)) {
            // When the reply has no error text, a fixed default message is shown instead.
            fail(reply.optString("error", "Yapay zeka \u015fu an cevap veremedi."));
            return;
        }
        String answer = reply.optString("answer");
        // Loading ends before parsing, so a parse failure still leaves the UI usable.
        activity.setLoading(false);
        int count = 0;
        // Any parse failure leaves count at 0, so nothing is charged, yet startExam still gets the
        // raw answer.
        try {
            count = AiTestCreatorActivity.parseQuestions(AiTestCreatorActivity.extractJsonObject(answer)).length();
        } catch (Exception ignored) {
        }
        if (count > 0) {
            SharedPreferences prefs = activity.getSharedPreferences("ai_test_quota", Context.MODE_PRIVATE);
            // Adds to the running total. For example, with used at 5 and 10 parsed questions, used
            // becomes 15.
            prefs.edit().putInt("used", prefs.getInt("used", 0) + count).apply();
        }
        activity.startExam(answer, title);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The network failure gets its own fixed message rather than the server's text.
        fail("Ba\u011flant\u0131 kurulamad\u0131, l\u00fctfen tekrar dene.");
    }

    /**
     * Shows the message both in the output panel, which is made visible, and as a toast.
     */
    public void fail(String message) {
        activity.setLoading(false);
        activity.outputPanel.setVisibility(View.VISIBLE);
        activity.promptOutput.setText(message);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
