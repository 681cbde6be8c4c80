/*
 * Decides where the app goes after the splash screen. An empty stored apicode launches Reglog; any
 * other apicode builds a GET for the userinfo endpoint from that code and queues it on the shared
 * request queue. A fresh SplashConfig takes both the reply and the error. The Splash keeps that
 * SplashConfig and the request in its own fields.
 */
package unnamed;

import com.android.volley.Request;
import com.lorvovik.sinif5.aktivite.Reglog;
import com.lorvovik.sinif5.aktivite.Splash;

/**
 * Splash's start step (kind 0): without an apicode the user signs in (Reglog); with one, the
 * user's data is fetched (userinfo, handled by SplashConfig).
 */
public final class SplashDelayTask implements Runnable {
    public final Splash splash;
    public final int kind;

    public SplashDelayTask(Splash splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Splash splash = this.splash;
        String apicode = PreferenceStore.getString(splash.getApplicationContext(), "apicode");
        // Reglog is launched, and the return keeps a userinfo request from being built without an
        // apicode.
        if (apicode.equals("")) {
            ActivityLauncher.launch(splash, Reglog.class);
            return;
        }
        // The same SplashConfig is passed twice below, as reply listener and as error listener, so
        // one object handles both outcomes.
        splash.splashConfig = new SplashConfig(splash);
        splash.apiRequest = new ApiRequest(Request.Method.GET, ApiUrls.buildGetUrl("userinfo", apicode), splash.splashConfig, splash.splashConfig);
        RequestQueueHolder.getInstance(splash.getApplicationContext()).add(splash.apiRequest);
    }
}
