// Stand-in for AdMob's RewardedAd under another name; MobileAds.FullScreenAd runs it.
package unnamed;
import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class RewardLoader extends RewardAd {
    public static void load(Activity activity, String unitId, AdRequest request, MobileAds.LoadListener callback) {
        MobileAds.load(new RewardLoader(), unitId, callback);
    }
}
