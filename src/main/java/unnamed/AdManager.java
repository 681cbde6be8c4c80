/*
 * Static, process-wide ad settings, plus a reader for the stored launch counter.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * The random-quiz picker's interstitial counter and switch. The counter lives under KEY_ADMOB in
 * the file RandomCategories writes; interstitialManager shows an interstitial of the given unit.
 */
public final class AdManager {
    /**
     * Mutable statics, shared by every caller in the process.
     */
    public static boolean adsEnabled = true;
    public static String adUnitId = "";
    public static final InterstitialManager interstitialManager = new InterstitialManager();

    public static int getLaunchCount(Context context) {
        // Reads the preferences file named by the package plus "_sharedAdmob.xml"; an unset
        // counter reads as 0.
        return context.getSharedPreferences(context.getPackageName() + "_sharedAdmob.xml", Context.MODE_PRIVATE).getInt("KEY_ADMOB", 0);
    }

    public static final class InterstitialManager {
        public final void show(String unitId) {
            // Only appends a text event to MobileAds.events with the unit id appended.
            MobileAds.events.add("show interstitial " + unitId);
        }
    }
}
