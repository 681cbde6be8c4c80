/*
 * Only raises the activity's rewardEarned flag. The reward's amount and type are ignored, and
 * nothing in this class lowers the flag again.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.MainActivity;

/** MainActivity's reward-earned listener (kind 3): the watched ad earns the extra spin. */
public final class RewardListener implements MobileAds.EarnedListener {
    public final MainActivity activity;
    public final int kind;

    public RewardListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(int amount, String type) {
        activity.rewardEarned = true;
    }
}
