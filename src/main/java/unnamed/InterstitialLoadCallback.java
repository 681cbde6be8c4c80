/*
 * Serves two screens, picked by kind and a cast of the stored activity. For Exam (0) a load stores
 * the ad, clears isInterstitialLoading and sets isAdShowing; a failure clears loading and the ad;
 * dismissal clears the ad and isAdShowing before onNextOrFinish. For MainActivity (1) the ad shows
 * at most once.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.MainActivity;

/**
 * Interstitial load and show callbacks of Exam (kind 0: kept until the next-question click shows
 * it; dismissing it moves on) and MainActivity (kind 1: shown once as soon as it loads).
 */
public final class InterstitialLoadCallback implements MobileAds.LoadListener, MobileAds.ShowListener {
    public final Object activity;
    public final int kind;

    public InterstitialLoadCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAdHandle handle = (InterstitialAdHandle) ad;
        // Pointing the handle's callbacks here is what routes onAdDismissed to this object.
        handle.callbacks.listener = this;
        if (kind == 0) {
            Exam exam = (Exam) activity;
            exam.interstitialAd = handle;
            exam.isInterstitialLoading = false;
            exam.isAdShowing = true;
        } else {
            MainActivity main = (MainActivity) activity;
            // Set before show, so a later load on the same activity instance is not shown.
            if (!main.interstitialShown) {
                main.interstitialShown = true;
                handle.show(main);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        if (kind == 0) {
            Exam exam = (Exam) activity;
            exam.isInterstitialLoading = false;
            exam.interstitialAd = null;
        }
    }

    @Override
    public final void onAdDismissed() {
        if (kind == 0) {
            Exam exam = (Exam) activity;
            exam.interstitialAd = null;
            exam.isAdShowing = false;
            exam.onNextOrFinish();
        }
    }
}
