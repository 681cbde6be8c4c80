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
        MainActivity a = activity;
        a.rewardLoader = null;
        a.rewardedAd = null;
        a.rewardPending = false;
        if (a.rewardEarned) {
            a.spinRights--;
            a.prefsEditor.putInt("cevirim_hakki", a.spinRights).apply();
            a.showSpinWheel();
        }
        a.loadRewardedAd();
    }
}
