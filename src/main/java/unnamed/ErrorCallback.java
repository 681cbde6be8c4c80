/*
 * Receives a buyjoker failure and does nothing with it: there is no retry, message or log, and
 * kind only marks the instance.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The buyjoker request's error listener (kind 12): nothing to show. */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
