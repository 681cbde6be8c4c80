/*
 * When the getjokerinfo request fails, this sets EarnJoker's isFirstRun to true. The error itself
 * is not read, and nothing else on the activity changes here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.EarnJoker;

/** EarnJoker's getjokerinfo failure (kind 6): no daily joker was given. */
public final class ErrorDispatchListener implements Response.ErrorListener {
    public final int kind;
    public final EarnJoker activity;

    public ErrorDispatchListener(int kind, EarnJoker activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.isFirstRun = true;
    }
}
