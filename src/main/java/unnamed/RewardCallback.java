/*
 * Stores the loaded rewarded ad on the activity cast to RewardManager, or sets the field to null
 * when loading fails, so a null rewardAd means no ad is ready.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.AiSubjectStudyActivity;

/** AiSubjectStudyActivity's rewarded-ad load result (kind 0). */
public final class RewardCallback implements MobileAds.LoadListener {
    public final AiSubjectStudyActivity activity;
    public final int kind;

    public RewardCallback(AiSubjectStudyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        activity.rewardAd = (RewardManager) ad;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        activity.rewardAd = null;
    }
}
