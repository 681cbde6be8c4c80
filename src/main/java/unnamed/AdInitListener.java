/*
 * An empty ads-initialisation callback; kind is stored but never read here.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;

/** Exam's ads-initialisation callback (kind 2): nothing waits on it. */
public final class AdInitListener implements MobileAds.InitListener {
    public final int kind;

    public AdInitListener(int kind) {
        this.kind = kind;
    }

    /**
     * Deliberately empty, so nothing follows from the initialisation finishing.
     */
    @Override
    public final void onInitializationComplete(Object status) {
    }
}
