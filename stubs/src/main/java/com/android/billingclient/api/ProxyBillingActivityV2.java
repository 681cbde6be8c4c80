// Stand-in for Play Billing's purchase activity; the app only imports it.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivityV2 extends Activity {
}
