/*
 * Logs the sendans reply body through DebugLog. The stored kind and activity are kept but never
 * read by onResult.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.ExamResult;

/** The sendans reply of ExamResult (kind 11): the screen already shows the result; it is logged. */
public final class ResultResponseListener implements StringCallback {
    public final int kind;
    public final ExamResult activity;

    public ResultResponseListener(int kind, ExamResult activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(String body) {
        DebugLog.log("sendans: " + body);
    }
}
