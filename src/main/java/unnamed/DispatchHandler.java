/*
 * Puts an AI request's outcome into the waiting dialog's message. AiClient.reply parses the body;
 * if AiClient.ok accepts the result, the answer field is shown, otherwise the error field or a
 * fixed fallback message. A network failure shows a fixed retry message instead.
 */
package unnamed;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Reply of an AI request shown in a waiting dialog (kind 15): the dialog's message becomes the
 * answer, or the reason it failed.
 */
public final class DispatchHandler implements StringCallback, Response.ErrorListener {
    public final int kind;
    public final AlertDialog dialog;

    public DispatchHandler(int kind, AlertDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(String value) {
        JSONObject reply = AiClient.reply(value);
        // optString returns an empty string when answer is missing, so an accepted reply with no
        // answer leaves the message empty.
        dialog.setMessage(AiClient.ok(reply) ? reply.optString("answer") : reply.optString("error", "Yapay zeka \u015fu an cevap veremedi."));
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.setMessage("Ba\u011flant\u0131 kurulamad\u0131, l\u00fctfen tekrar dene.");
    }
}
