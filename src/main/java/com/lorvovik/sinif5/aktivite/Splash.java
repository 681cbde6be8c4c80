package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.os.Handler;

import com.onesignal.OneSignal;
import com.lorvovik.sinif5.R;

import unnamed.ApiRequest;
import unnamed.BaseActivity;
import unnamed.SplashConfig;
import unnamed.SplashDelayTask;

public class Splash extends BaseActivity {
    public SplashConfig splashConfig;
    public ApiRequest apiRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both OneSignal calls run before the layout is set. The second call gets the app ID string
        // resource.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.sOneSignalAppId));
        setContentView(R.layout.activity_splash);
        // A delay of 0 still posts the task to a later turn of the main message loop, so onCreate
        // returns and the layout is shown first.
        new Handler().postDelayed(new SplashDelayTask(this, 0), 0);
    }

}
