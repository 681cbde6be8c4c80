/*
 * Serves as both callbacks of requests whose outcome nothing shows: onResult drops the body, and
 * onErrorResponse logs the failure at warning level with the kind. The static helpers always
 * throw, so a call to any of them never returns normally. fail throws a NullPointerException and
 * reportError an IllegalStateException, each with the message; noSuchElement throws a
 * NoSuchElementException with no message.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.NoSuchElementException;

/**
 * The app's plain reply/error listener for requests whose outcome nothing shows (kinds 5, 8, 12,
 * 16, 17, 18, 19, 25): a reply is ignored, a failure is logged. Also the app's fail helpers.
 */
public final class Errors implements StringCallback, Response.ErrorListener {
    public final int kind;

    public Errors(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(String value) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("Errors", "request failed (" + kind + ")", error);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
