// Stand-in for AdMob's RewardedAd: MobileAds.FullScreenAd runs it.
package unnamed;
import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class RewardAd extends MobileAds.FullScreenAd {
    public static void load(Activity activity, String unitId, AdRequest request, MobileAds.LoadListener callback) {
        MobileAds.load(new RewardAd(), unitId, callback);
    }
}
