package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of SubjectDetails2's konuadsdetails request (kind 5): the failure is logged. */
public final class vp1 implements Response.ErrorListener {
    public final int kind;

    public vp1(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        DebugLog.log("request failed (" + kind + "): " + error);
    }
}
