/*
 * Handles a successful leaderboard request: the raw body is stored under the request URL first, so
 * the cache holds it even if parsing for the given mode then fails.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.Leaderboard;

/** Leaderboard reply (kind 3): keeps the body in ResponseCache, then shows it. */
public final class CachingResponseListener implements StringCallback {
    public final Leaderboard leaderboard;
    public final String url;
    public final String mode;
    public final int kind;

    public CachingResponseListener(Leaderboard leaderboard, String url, String mode, int kind) {
        this.leaderboard = leaderboard;
        this.url = url;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void onResult(String value) {
        ResponseCache.put(leaderboard.getApplicationContext(), url, value);
        leaderboard.parseLeaderboard(mode, value);
    }
}
