/*
 * Runs when the rewarded ad closes, earned or not: it clears MainActivity's ad state, spends and
 * saves one spin right only if rewardEarned is set, then loads another ad.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.MainActivity;

/**
 * Kind 5, the home wheel's rewarded ad: when the ad closes after earning its reward, the spin
 * uses one of the day's rights and the wheel opens; a new ad is loaded for the next spin.
 */
public final class ContentCallback implements MobileAds.ShowListener {
    public final int kind;
    public final MainActivity activity;

    public ContentCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.rewardLoader = null;
        activity.rewardedAd = null;
        activity.rewardPending = false;
        if (activity.rewardEarned) {
            activity.spinRights--;
            activity.prefsEditor.putInt("cevirim_hakki", activity.spinRights).apply();
            activity.showSpinWheel();
        }
        // Reloads in both cases, so the next spin can have an ad ready even after a skipped one.
        activity.loadRewardedAd();
    }
}
