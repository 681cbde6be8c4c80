/*
 * Stores the loaded interstitial on SubjectDetails2 and marks it loaded; a failed load only clears
 * the flag. Pointing the ad's callbacks at this object routes the dismissal here, which closes the
 * activity.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.SubjectDetails2;

/** SubjectDetails2's interstitial (kind 2): shown by the back button, closing it closes the page. */
public final class InterstitialCallback implements MobileAds.LoadListener, MobileAds.ShowListener {
    public final SubjectDetails2 activity;
    public final int kind;

    public InterstitialCallback(SubjectDetails2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The cast expects an InterstitialAdHandle; any other object throws ClassCastException.
        activity.interstitialAd = (InterstitialAdHandle) ad;
        activity.interstitialAd.callbacks.listener = this;
        activity.interstitialLoaded = true;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        activity.interstitialLoaded = false;
    }

    @Override
    public final void onAdDismissed() {
        activity.finish();
    }
}
