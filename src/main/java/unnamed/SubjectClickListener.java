/*
 * Maps CategoriesSubject's bar taps to screens by kind. Kinds 0 to 3 and 5 open their screens
 * through ActivityLauncher, and kind 4 acts as back. Every other kind, 6 included, starts
 * AiSubjectStudyActivity with a plain Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvovik.sinif5.aktivite.AiSubjectStudyActivity;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.CategoriesSubject;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Profile;
import com.lorvovik.sinif5.aktivite.Settings;

/**
 * The bars of CategoriesSubject: 0 main, 1 categories, 2 leaderboard, 3 profile, 4 back,
 * 5 settings, 6 the AI study card.
 */
public final class SubjectClickListener implements View.OnClickListener {
    public final CategoriesSubject activity;
    public final int kind;

    public SubjectClickListener(CategoriesSubject activity, int kind) {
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
                ActivityLauncher.launch(activity, Categories.class);
                return;
            case 2:
                ActivityLauncher.launch(activity, Leaderboard.class);
                return;
            case 3:
                ActivityLauncher.launch(activity, Profile.class);
                return;
            case 4:
                // Back goes through the activity's own onBackPressed, so whatever that activity
                // does on back applies here too.
                activity.onBackPressed();
                return;
            case 5:
                ActivityLauncher.launch(activity, Settings.class);
                return;
            default:
                // Unlike the other cases, this uses startActivity directly rather than
                // ActivityLauncher.
                activity.startActivity(new Intent(activity, AiSubjectStudyActivity.class));
        }
    }
}
