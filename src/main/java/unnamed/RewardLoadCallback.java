/*
 * The activity arrives as a plain Object and kind decides the cast. Kind 2 means EarnJoker, where
 * the ad and the rewardLoaded flag are set together. Any other kind means Exam, which keeps only
 * the ad field.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Exam;

/** Rewarded-ad load result for EarnJoker (kind 2) and Exam (kind 3): keeps or drops the ad. */
public final class RewardLoadCallback implements MobileAds.LoadListener {
    public final Object activity;
    public final int kind;

    public RewardLoadCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Kind and activity must match, because any kind other than 2 with a non-Exam activity
        // throws ClassCastException.
        if (kind == 2) {
            EarnJoker earnJoker = (EarnJoker) activity;
            earnJoker.rewardedAd = (RewardAd) ad;
            earnJoker.rewardLoaded = true;
        } else {
            ((Exam) activity).rewardAd = (RewardedAdLoader) ad;
        }
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        if (kind == 2) {
            EarnJoker earnJoker = (EarnJoker) activity;
            earnJoker.rewardedAd = null;
            earnJoker.rewardLoaded = false;
        } else {
            ((Exam) activity).rewardAd = null;
        }
    }
}
