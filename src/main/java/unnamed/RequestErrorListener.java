/*
 * Logs a failed Volley request at warning level with the kind number in the message, so log lines
 * from different requests can be told apart. The user sees nothing.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener for a request whose failure nothing shows: it is only logged. */
public final class RequestErrorListener implements Response.ErrorListener {
    public final int kind;

    public RequestErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("RequestErrorListener", "request failed (" + kind + ")", error);
    }
}
