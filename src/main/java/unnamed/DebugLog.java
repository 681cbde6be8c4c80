/*
 * Writes Volley replies and failures to the platform log under the tag DebugLog, with kind in each
 * line so the callers can be told apart. The static helpers only log and never throw: log writes
 * at warning level, while report, error and fail all write at error level.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Log-only reply/error listener (kinds 4, 5, 27, 28, 29: requests whose outcome nothing shows),
 * and the app's log helpers.
 */
public final class DebugLog implements StringCallback, Response.ErrorListener {
    public final int kind;

    public DebugLog(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(String value) {
        // The reply body is logged whole, whatever its length.
        Log.d("DebugLog", "reply (" + kind + "): " + value);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("DebugLog", "request failed (" + kind + ")", error);
    }

    public static void log(String message) {
        Log.w("DebugLog", message);
    }

    public static void report(String message) {
        Log.e("DebugLog", message);
    }

    public static void error(String message) {
        Log.e("DebugLog", message);
    }

    public static void fail(String message) {
        Log.e("DebugLog", message);
    }
}
