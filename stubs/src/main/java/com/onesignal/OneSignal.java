// Stand-in for OneSignal (initialisation and logging do nothing).
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void Log(int level, String message, Throwable throwable) {
    }
}
