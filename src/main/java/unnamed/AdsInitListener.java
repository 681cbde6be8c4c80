/*
 * An empty ads-initialisation callback; kind is stored but never read here.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;

/** EarnJoker's ads-initialisation callback (kind 1): nothing waits on it. */
public final class AdsInitListener implements MobileAds.InitListener {
    public final int kind;

    public AdsInitListener(int kind) {
        this.kind = kind;
    }

    /**
     * Deliberately empty; nothing is triggered when initialisation completes.
     */
    @Override
    public final void onInitializationComplete(Object status) {
    }
}
