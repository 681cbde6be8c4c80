/*
 * Which path runs is fixed at construction. The dialog constructor wraps a DispatchHandler that
 * receives every reply and error. The one-argument constructor leaves dialogReply null, and both
 * callbacks then only log.
 */
package unnamed;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reply listener of two requests. Kind 7: the AI explanation of an Exam question, shown in its
 * waiting dialog (as DispatchHandler does). Kinds 22 and 23: the wheel's addJokerWheel reply and
 * failure in Games, which change nothing on screen and are only logged.
 */
public final class ResponseHandler implements StringCallback, Response.ErrorListener {
    public final int kind;
    public final DispatchHandler dialogReply;

    public ResponseHandler(int kind) {
        this.kind = kind;
        this.dialogReply = null;
    }

    public ResponseHandler(int kind, AlertDialog dialog) {
        this.kind = kind;
        this.dialogReply = new DispatchHandler(kind, dialog);
    }

    @Override
    public final void onResult(String value) {
        // A null dialogReply marks the one-argument constructor, so the body goes to the debug log
        // together with the kind.
        if (dialogReply != null) {
            dialogReply.onResult(value);
        } else {
            DebugLog.log("reply (" + kind + "): " + value);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (dialogReply != null) {
            dialogReply.onErrorResponse(error);
        } else {
            DebugLog.log("request failed (" + kind + "): " + error);
        }
    }
}
