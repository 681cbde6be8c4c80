/*
 * One object is both the click handler of the four buttons and the AI request's reply and error
 * listener, so a refine click passes itself to AiClient.request. The refining flag is set before
 * the request and cleared in both reply paths, which stops a second tap from sending another
 * request while one is open. A good reply updates content, the shown text and the matching history
 * item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.AiSubjectResultActivity;
import com.lorvovik.sinif5.aktivite.MainActivity;

import org.json.JSONObject;

/**
 * AI lesson result buttons: 0 back, 1 go back, 2 home, 3 refine. Refine asks for the lesson again
 * with the shown text, shows the reply (it is also the request's callback) and saves it in place
 * of the history item.
 */
public final class ResultClickListener implements View.OnClickListener, StringCallback, Response.ErrorListener {
    public final AiSubjectResultActivity activity;
    public final int kind;

    public ResultClickListener(AiSubjectResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (kind != 3) {
            activity.finish();
        } else if (!activity.refining) {
            activity.setRefining(true);
            String prompt = activity.lesson + " dersinden " + activity.topic + " konusunu daha sade ve \u00f6rnekli yeniden anlat. " + activity.prompt;
            AiClient.request(activity.getApplicationContext(), "subject_lesson", prompt, this);
        }
    }

    @Override
    public void onResult(String value) {
        activity.setRefining(false);
        // On a failed reply the toast shows the error field, and the shown content and the history
        // stay as they were.
        JSONObject reply = AiClient.reply(value);
        if (!AiClient.ok(reply)) {
            Toast.makeText(activity, reply.optString("error"), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.content = reply.optString("answer");
        activity.contentView.setText(activity.content);
        // The history item is looked up by the history_id extra. When nothing matches, the new
        // text is shown but not saved.
        JSONObject item = HistoryStorage.find(activity, activity.getIntent().getStringExtra("history_id"));
        if (item != null) {
            try {
                HistoryStorage.save(activity, item.put("content", activity.content));
            } catch (Exception ignored) {
            }
        }
        Toast.makeText(activity, "Konu anlat\u0131m\u0131 yenilendi.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.setRefining(false);
        Toast.makeText(activity, "Ba\u011flant\u0131 kurulamad\u0131, l\u00fctfen tekrar dene.", Toast.LENGTH_SHORT).show();
    }
}
