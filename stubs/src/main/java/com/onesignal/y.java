// Stand-in for OneSignal (initialisation and logging do nothing).
package com.onesignal;

import android.content.Context;

public final class y {
    public static void x(Context context) {
    }

    public static void K(String appId) {
    }

    public static void a(int level, String message, Throwable throwable) {
    }
}
