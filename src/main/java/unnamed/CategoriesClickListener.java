/*
 * Routes every tap on the Categories bars through one listener class chosen by kind; screen
 * changes go through ActivityLauncher, while back uses the activity's own back handling.
 */
package unnamed;

import android.view.View;

import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Profile;
import com.lorvovik.sinif5.aktivite.Settings;

/** The bottom bar and top bar of Categories: 0 main, 1 leaderboard, 2 profile, 3 back, 4 settings. */
public final class CategoriesClickListener implements View.OnClickListener {
    public final Categories activity;
    public final int kind;

    public CategoriesClickListener(Categories activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityLauncher.launch(activity, MainActivity.class);
                return;
            case 1:
                ActivityLauncher.launch(activity, Leaderboard.class);
                return;
            case 2:
                ActivityLauncher.launch(activity, Profile.class);
                return;
            case 3:
                // Calls onBackPressed rather than launching a screen, so whatever back behaviour
                // Categories defines also applies to this button.
                activity.onBackPressed();
                return;
            // Any kind other than 0..3, not only 4, opens Settings, so an unexpected kind never
            // fails here.
            default:
                ActivityLauncher.launch(activity, Settings.class);
        }
    }
}
