// Stand-in for AdMob's InterstitialAd.load under another name: the ad it loads is an InterstitialAdHandle.
package unnamed;
import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class InterstitialLoader {
    /**
     * Activity and request are ignored, unlike AdMob, which loads with them.
     */
    public static void load(Activity activity, String unitId, AdRequest request, MobileAds.LoadListener callback) {
        MobileAds.load(new InterstitialAdHandle(), unitId, callback);
    }
}
