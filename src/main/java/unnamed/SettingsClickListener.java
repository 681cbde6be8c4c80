/*
 * One class serves every row and bar of Settings, and the code passed at construction picks the
 * branch, so an instance always does the same thing. The two toggles flip a field on the activity,
 * save it under notifi or sound, and swap the toggle image so the screen matches the stored
 * preference. Other codes open a screen through ActivityLauncher. Only the about page builds its
 * own intent and finishes Settings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.AvatarUpload;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Profile;
import com.lorvovik.sinif5.aktivite.SendQuestion;
import com.lorvovik.sinif5.aktivite.Settings;
import com.lorvovik.sinif5.aktivite.UserProfile;
import com.lorvovik.sinif5.aktivite.WebViewPage;

/**
 * Settings' rows and bars by code: 0 home, 1 notifications toggle, 2 joker store, 3 rate the app,
 * 4 avatar, 5 web profile, 6 send a question, 7 about page, 8 account, 9 categories,
 * 10 leaderboard, 11 joker store, 12 back, 13 sound toggle.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Settings activity;
    public final int kind;

    public SettingsClickListener(Settings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Settings activity = this.activity;
        switch (kind) {
            case 1:
                // The field is flipped first and then written, so the stored value is the new
                // state, and the image is chosen from that same value.
                activity.notifiEnabled = !activity.notifiEnabled;
                PreferenceStore.putBoolean(activity.getApplicationContext(), "notifi", activity.notifiEnabled);
                activity.notifiToggleImage.setImageDrawable(activity.getDrawable(activity.notifiEnabled ? R.drawable.settings_toggle_on : R.drawable.settings_toggle_off));
                return;
            case 13:
                activity.soundEnabled = !activity.soundEnabled;
                PreferenceStore.putBoolean(activity.getApplicationContext(), "sound", activity.soundEnabled);
                activity.soundToggleImage.setImageDrawable(activity.getDrawable(activity.soundEnabled ? R.drawable.settings_toggle_on : R.drawable.settings_toggle_off));
                return;
            case 3:
                // The store app's page, or the store's web page when no store app is there.
                ActivityLauncher.openStorePage(activity);
                return;
            case 7:
                Intent intent = new Intent(activity, WebViewPage.class);
                // WebViewPage gets hakkimizda in the page extra. Settings is finished after the
                // start, so pressing back does not return to it.
                intent.putExtra("page", "hakkimizda");
                activity.startActivity(intent);
                activity.finish();
                return;
            case 2:
            // Codes 2 and 11 are two entry points to the same EarnJoker screen.
            case 11:
                ActivityLauncher.launch(activity, EarnJoker.class);
                return;
            case 4:
                ActivityLauncher.launch(activity, AvatarUpload.class);
                return;
            case 5:
                ActivityLauncher.launch(activity, Profile.class);
                return;
            case 6:
                ActivityLauncher.launch(activity, SendQuestion.class);
                return;
            case 8:
                ActivityLauncher.launch(activity, UserProfile.class);
                return;
            case 9:
                ActivityLauncher.launch(activity, Categories.class);
                return;
            case 10:
                ActivityLauncher.launch(activity, Leaderboard.class);
                return;
            // Codes 0 and 12 both reach this branch, so back also goes to MainActivity, as does
            // any code not listed.
            default:
                ActivityLauncher.launch(activity, MainActivity.class);
        }
    }
}
