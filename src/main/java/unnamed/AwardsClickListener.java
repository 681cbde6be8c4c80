/*
 * One listener per Awards bar button, told apart by kind, opens the matching screen through
 * ActivityLauncher.
 */
package unnamed;

import android.view.View;

import com.lorvovik.sinif5.aktivite.Awards;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Settings;

/**
 * Awards screen bars: 0 home, 1 categories, 2 leaderboard, 3 joker screen, 4 back (home),
 * 5 settings.
 */
public final class AwardsClickListener implements View.OnClickListener {
    public final Awards awards;
    public final int kind;

    public AwardsClickListener(Awards awards, int kind) {
        this.awards = awards;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Class<?>[] targets = {MainActivity.class, Categories.class, Leaderboard.class, EarnJoker.class, MainActivity.class, Settings.class};
        // kind indexes the array directly, so it must be 0..5 or the lookup throws; kinds 0 and 4
        // both lead to MainActivity. Example: kind 3 launches EarnJoker.
        ActivityLauncher.launch(awards, targets[kind]);
    }
}
