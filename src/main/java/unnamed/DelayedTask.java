/*
 * Each run calls loadLeaderboard on the held MainActivity with the key dailyleaderboard, so the
 * podium is fetched again and shows the daily scores that include the wheel points.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.MainActivity;

/**
 * Kind 11, run shortly after the prize wheel popup closes: shows the home podium again, since
 * wheel points count for the day.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public DelayedTask(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadLeaderboard("dailyleaderboard");
    }
}
