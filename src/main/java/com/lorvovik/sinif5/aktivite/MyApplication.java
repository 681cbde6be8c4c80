package com.lorvovik.sinif5.aktivite;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import unnamed.AppOpenManager;

public class MyApplication extends Application {

    /**
     * The static field keeps the manager reachable for the life of the process, independent of any
     * activity.
     */
    private static AppOpenManager appOpenManager;

    /**
     * Called when the application is starting, before any other application objects have been
     * created.
     *
     * <p>Implementations should be as quick as possible (for example using
     * lazy initialization of state) since the time spent in this function
     * directly impacts the performance of starting the first activity,
     * service, or receiver in a process.
     *
     * <p>If you override this method, be sure to call {@code super.onCreate()}.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The ads SDK is initialised before the manager is built; the empty callback means startup
        // does not wait on initialisation status.
        MobileAds.initialize(this, initializationStatus -> {});

        appOpenManager = new AppOpenManager(this);
    }
}
