/*
 * Switches on kind: the podium avatar reads its message from the clicked view's tag, the three
 * tabs restyle themselves and reload the board, and the remaining kinds index a class array and
 * open that screen through ActivityLauncher.launch.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Settings;

/**
 * Leaderboard screen: 0 home, 1 a podium avatar shows its tag (name and points), 2 categories,
 * 3 joker screen, 4 back (home), 5 settings; tabs 6 monthly, 7 daily, 8 all-time.
 */
public final class LeaderboardClickListener implements View.OnClickListener {
    public final Leaderboard leaderboard;
    public final int kind;

    public LeaderboardClickListener(Leaderboard leaderboard, int kind) {
        this.leaderboard = leaderboard;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Leaderboard lb = leaderboard;
        switch (kind) {
            case 1:
                // String.valueOf turns a missing tag into "null", so both a null tag and an empty
                // one show no toast.
                String tag = String.valueOf(view.getTag());
                if (!tag.equals("null") && !tag.isEmpty()) {
                    Toast.makeText(lb, tag, Toast.LENGTH_LONG).show();
                }
                return;
            case 6:
            case 7:
            case 8:
                // The picked tab goes bold with its underline visible; the others go regular and
                // INVISIBLE, keeping their layout space. Kind 6 loads "monthlyleaderboard", 7
                // "dailyleaderboard", 8 "leaderboard".
                lb.monthlyTab.setTypeface(kind == 6 ? Fonts.bold(lb) : Fonts.regular(lb));
                lb.dailyTab.setTypeface(kind == 7 ? Fonts.bold(lb) : Fonts.regular(lb));
                lb.overallTab.setTypeface(kind == 8 ? Fonts.bold(lb) : Fonts.regular(lb));
                lb.monthlyUnderline.setVisibility(kind == 6 ? View.VISIBLE : View.INVISIBLE);
                lb.dailyUnderline.setVisibility(kind == 7 ? View.VISIBLE : View.INVISIBLE);
                lb.overallUnderline.setVisibility(kind == 8 ? View.VISIBLE : View.INVISIBLE);
                lb.loadLeaderboard(kind == 6 ? "monthlyleaderboard" : kind == 7 ? "dailyleaderboard" : "leaderboard");
                return;
            default:
                // Indexed by kind, so only 0, 2, 3, 4 and 5 land here, with 0 and 4 both opening
                // MainActivity; the null at 1 is never used because case 1 returns first.
                Class<?>[] targets = {MainActivity.class, null, Categories.class, EarnJoker.class, MainActivity.class, Settings.class};
                ActivityLauncher.launch(lb, targets[kind]);
        }
    }
}
