/*
 * Counts started activities across the whole application to spot the move from background to
 * foreground, and only then loads a full-screen ad to show on the activity being started. The
 * constructor registers the instance, so creating it is all the setup needed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;

/**
 * Shows an app-open ad each time the app comes to the front, unless the ads are removed
 * (removeAds "true") or the account has no ads (noads other than "0").
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    /**
     * Activities currently between onStart and onStop; the next screen starts before the previous
     * one stops, so moving between screens never brings it back to zero.
     */
    public int started;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value before the preference checks, so the counter
        // always rises and stays balanced with onActivityStopped. Example: started 0 passes and
        // becomes 1; a second screen starting at 1 fails.
        if (started++ == 0 && PreferenceStore.getString(activity, "noads").equals("0")
                && !PreferenceStore.getString(activity, "removeAds").equals("true")) {
            MobileAds.load(new MobileAds.FullScreenAd(), PreferenceStore.getString(activity, "interstitial"), new MobileAds.LoadListener() {
                @Override
                public void onAdLoaded(Object ad) {
                    // The load ends later, so a finishing activity may be the target by then; in
                    // that case the ad is not shown.
                    if (!activity.isFinishing()) {
                        ((MobileAds.FullScreenAd) ad).show(activity);
                    }
                }

                @Override
                public void onAdFailedToLoad(String error) {
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
