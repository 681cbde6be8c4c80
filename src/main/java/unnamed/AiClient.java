/*
 * Builds the GET URL for the "ai" action, queues it, and offers reply and ok to read the answer
 * text.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Sends one AI request to the backend's "ai" action through the shared queue. The callback gets
 * the reply text {"msg":"1","answer":…} or {"msg":"0","error":…}; reply() reads it.
 */
public final class AiClient {

    public static void request(Context context, String mode, String prompt, StringCallback callback) {
        // The prompt is URL-encoded, but mode is appended as is, so mode must be a plain token.
        // The apicode comes from PreferenceStore.
        String url = ApiUrls.buildGetUrl("ai", PreferenceStore.getString(context, "apicode"))
                + "&mode=" + mode + "&prompt=" + Uri.encode(prompt);
        // A callback that also implements ErrorListener receives failures itself; otherwise a
        // DebugLog of kind 5 gets them.
        Response.ErrorListener errorListener = callback instanceof Response.ErrorListener
                ? (Response.ErrorListener) callback : new DebugLog(5);
        RequestQueues.get(context).add(new ApiRequest(Request.Method.GET, url, callback, errorListener));
    }

    /** The reply as an object; text that is not JSON reads as a refusal. */
    public static JSONObject reply(String text) {
        // A JSON parse failure falls through to a built refusal object, so callers always get an
        // object.
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            JSONObject failed = new JSONObject();
            try {
                // The put calls use fixed string keys, so the inner catch is only there because
                // put declares an exception.
                failed.put("msg", "0").put("error", "Yapay zeka cevab\u0131 okunamad\u0131.");
            } catch (Exception ignored) {
            }
            return failed;
        }
    }

    public static boolean ok(JSONObject reply) {
        // Only the exact text "1" counts as success; a missing msg reads as empty and fails.
        return "1".equals(reply.optString("msg"));
    }
}
