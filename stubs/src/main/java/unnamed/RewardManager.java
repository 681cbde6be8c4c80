// Stand-in for AdMob's RewardedAd under another name (load named redeem); MobileAds.FullScreenAd runs it.
package unnamed;
import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class RewardManager extends RewardAd {
    public static void redeem(Activity activity, String unitId, Object request, MobileAds.LoadListener callback) {
        MobileAds.load(new RewardManager(), unitId, callback);
    }
}
