/*
 * Maps each button kind of the Notifications screen to the screen it opens, and every click starts
 * that screen through ActivityLauncher.
 */
package unnamed;

import android.view.View;

import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Notifications;
import com.lorvovik.sinif5.aktivite.Settings;

/** Notifications' bars: 0 home, 1 categories, 2 leaderboard, 3 joker store, 4 back (home), 5 settings. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Notifications activity;
    public final int kind;

    public NavigationClickListener(Notifications activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Home, back and any unknown kind share the default branch, so only kinds 1, 2, 3 and 5
        // need their own cases.
        switch (kind) {
            case 1:
                ActivityLauncher.launch(activity, Categories.class);
                return;
            case 2:
                ActivityLauncher.launch(activity, Leaderboard.class);
                return;
            case 3:
                ActivityLauncher.launch(activity, EarnJoker.class);
                return;
            case 5:
                ActivityLauncher.launch(activity, Settings.class);
                return;
            default:
                ActivityLauncher.launch(activity, MainActivity.class);
        }
    }
}
