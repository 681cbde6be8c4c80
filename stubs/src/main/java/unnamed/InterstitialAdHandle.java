// Stand-in for AdMob's InterstitialAd: MobileAds.FullScreenAd runs it.
package unnamed;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAdHandle extends MobileAds.FullScreenAd {
}
