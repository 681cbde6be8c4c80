/*
 * Stores the loaded rewarded ad on MainActivity and clears it again when loading fails.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.MainActivity;

/** MainActivity's rewarded-ad load result (kind 4): the wheel's extra spin uses the ad
 * (rewardLoader, rewardPending). */
public final class AdLoadCallback implements MobileAds.LoadListener {
    public final MainActivity activity;
    public final int kind;

    public AdLoadCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The same object is cast to both RewardVideoAd and RewardLoader, so the ad must implement
        // both or the cast throws ClassCastException.
        activity.rewardedAd = (RewardVideoAd) ad;
        activity.rewardLoader = (RewardLoader) ad;
        // Set last, after both references are in place.
        activity.rewardPending = true;
    }

    /**
     * A failure clears all three fields, so no earlier ad is left looking ready.
     */
    @Override
    public final void onAdFailedToLoad(String error) {
        activity.rewardedAd = null;
        activity.rewardLoader = null;
        activity.rewardPending = false;
    }
}
