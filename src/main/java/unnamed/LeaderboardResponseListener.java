/*
 * Stores the raw body in ResponseCache under the request URL before passing it, the board type and
 * the target list to parseLeaderboard, so the body is cached even if parsing then fails.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.models.Leader;

import java.util.ArrayList;

/**
 * Home leaderboard reply: keeps the body in ResponseCache under its URL, then shows it. A failed
 * request shows nothing new.
 */
public final class LeaderboardResponseListener implements StringCallback, Response.ErrorListener {
    public final MainActivity activity;
    public final String url;
    public final String type;
    public final ArrayList<Leader> leaders;

    public LeaderboardResponseListener(MainActivity activity, String url, String type, ArrayList<Leader> leaders) {
        this.activity = activity;
        this.url = url;
        this.type = type;
        this.leaders = leaders;
    }

    @Override
    public void onResult(String value) {
        ResponseCache.put(activity.getApplicationContext(), url, value);
        activity.parseLeaderboard(type, value, leaders);
    }

    /**
     * Left empty: a failed request leaves the shown board and the cache as they were.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
