/*
 * Stores AiTestCreatorActivity's rewarded ad when it loads, or clears it when loading fails.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.AiTestCreatorActivity;

/** AiTestCreatorActivity's rewarded-ad load result (kind 1). */
public final class AdLoadHandler implements MobileAds.LoadListener {
    public final AiTestCreatorActivity activity;
    public final int kind;

    public AdLoadHandler(AiTestCreatorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The object must be a RewardAd, or the cast throws.
        activity.rewardAd = (RewardAd) ad;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        // Null here means no ad is available.
        activity.rewardAd = null;
    }
}
