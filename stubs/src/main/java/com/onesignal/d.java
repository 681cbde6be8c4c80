// Stand-in for OneSignal OSChannelTracker-like time processor base.
package com.onesignal;

import java.util.ArrayList;

public abstract class d {
    public long a;
    public String b;

    public ArrayList d() {
        return null;
    }
}
