/*
 * Sends each UserProfile button to its screen through ActivityLauncher, chosen by the kind passed
 * at construction.
 */
package unnamed;

import android.view.View;

import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.UserProfile;

/** UserProfile's bars: 0 categories, 1 leaderboard, 2 home, 3 back (home). */
public final class ProfileClickListener implements View.OnClickListener {
    public final UserProfile activity;
    public final int kind;

    public ProfileClickListener(UserProfile activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ActivityLauncher.launch(activity, Categories.class);
        } else if (kind == 1) {
            ActivityLauncher.launch(activity, Leaderboard.class);
        } else {
            ActivityLauncher.launch(activity, MainActivity.class);
        }
    }
}
