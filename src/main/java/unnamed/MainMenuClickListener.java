/*
 * Routes a tap on a main-menu button of MainActivity to one action, chosen by the integer index
 * given at construction. Most indexes open another screen through ActivityLauncher.launch, and
 * several indexes share a target. Indexes 7 and 22, and any unlisted index such as 23, call
 * fetchServerTime. Index 15 either shows a rewarded ad or grants a spin, index 16 closes the wheel
 * dialog and schedules a delayed task, and index 17 asks for confirmation in a dialog. Every piece
 * of state read or changed lives on the activity, such as the spin flag, the preferences editor
 * and the reward loader.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.AchievementsActivity;
import com.lorvovik.sinif5.aktivite.AiTestCreatorActivity;
import com.lorvovik.sinif5.aktivite.Awards;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.CategoriesSubject;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Games;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Notifications;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;
import com.lorvovik.sinif5.aktivite.Settings;
import com.lorvovik.sinif5.aktivite.WrongQuestionsActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * The host screen, used as the launch context and as the holder of every piece of state this
     * listener reads or changes.
     */
    public final MainActivity activity;
    /**
     * Set per button when the listener is created and used to pick the branch in onClick. Values
     * map to targets many-to-one: for example, 1 and 11 both open Categories, and 19 and 21 both
     * open ReklamKaldir.
     */
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Each main menu button is bound with its own action index.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        final MainActivity activity = this.activity;
        switch (action) {
            case 0:
                ActivityLauncher.launch(activity, Notifications.class);
                return;
            case 1:
                ActivityLauncher.launch(activity, Categories.class);
                return;
            case 2:
                ActivityLauncher.launch(activity, RandomCategories.class);
                return;
            case 3:
                ActivityLauncher.launch(activity, Settings.class);
                return;
            case 4:
                ActivityLauncher.launch(activity, WrongQuestionsActivity.class);
                return;
            case 5:
                ActivityLauncher.launch(activity, Games.class);
                return;
            case 6:
                ActivityLauncher.launch(activity, AiTestCreatorActivity.class);
                return;
            case 7:
                activity.fetchServerTime();
                return;
            case 8:
                ActivityLauncher.launch(activity, WrongQuestionsActivity.class);
                return;
            case 9:
                ActivityLauncher.launch(activity, CategoriesSubject.class);
                return;
            case 10:
                ActivityLauncher.launch(activity, RandomCategories.class);
                return;
            case 11:
                ActivityLauncher.launch(activity, Categories.class);
                return;
            case 12:
                ActivityLauncher.launch(activity, AchievementsActivity.class);
                return;
            case 13:
                ActivityLauncher.launch(activity, Leaderboard.class);
                return;
            case 14:
                ActivityLauncher.launch(activity, EarnJoker.class);
                return;
            case 15:
                // With a spin chance already set, another spin needs a rewarded ad. The ad is
                // shown only when rewardPending is true and the loader exists. Otherwise a short
                // toast reports that ads are not loaded, or nothing happens when the loader is
                // null.
                if (activity.hasSpinChance) {
                    if (activity.rewardPending) {
                        RewardLoader rewardLoader = activity.rewardLoader;
                        if (rewardLoader != null) {
                            ContentCallback contentCallback = new ContentCallback(5, activity);
                            // The content callback is installed on the loader before show is
                            // called, so it is in place while the ad is displayed.
                            rewardLoader.callbacks.listener = contentCallback;
                            rewardLoader.show(activity, new RewardListener(activity, 3));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(activity, activity.getString(R.string.earnjoker_adsnotloaded), Toast.LENGTH_SHORT).show();
                    return;
                }
                // First spin: setting the flag sends the next tap down the ad path above.
                // lastRequest is stored under the preference key and applied before the wheel is
                // shown.
                activity.hasSpinChance = true;
                activity.preferencesEditor.putString("son_cark_zamani", activity.lastRequest);
                activity.preferencesEditor.apply();
                activity.showSpinWheel();
                return;
            case 16:
                Dialog dialog = activity.wheelDialog;
                // Checks for null and for showing first, since the dialog may never have been
                // created or may already be closed.
                if (dialog != null && dialog.isShowing()) {
                    activity.wheelDialog.dismiss();
                }
                // The follow-up task runs 450 ms later on the root view's message queue, after the
                // dismissal has been handled.
                activity.binding.root.postDelayed(new DelayedTask(11, activity), 450L);
                return;
            case 17:
                // Wraps the activity in the AppCompat light dialog theme so the AlertDialog takes
                // that style.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog);
                AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
                builder.setTitle("Günlük Ödül");
                builder.setMessage("Reklam İzleyerek Günlük Ödül Kazanmak İstiyor Musunuz?");
                builder.setPositiveButton("Evet", new DialogConfirmListener(3, activity));
                builder.setNegativeButton("Hayır", new DialogCloseListener(9));
                builder.create().show();
                return;
            case 18:
                ActivityLauncher.launch(activity, EarnJoker.class);
                return;
            case 19:
                ActivityLauncher.launch(activity, ReklamKaldir.class);
                return;
            case 20:
                ActivityLauncher.launch(activity, CategoriesSubject.class);
                return;
            case 21:
                ActivityLauncher.launch(activity, ReklamKaldir.class);
                return;
            case 24:
                ActivityLauncher.launch(activity, Awards.class);
                return;
            case 22:
                activity.fetchServerTime();
                return;
            // Index 23 and any other index not listed above end here in fetchServerTime, the same
            // as 7 and 22.
            default:
                activity.fetchServerTime();
                return;
        }
    }
}
