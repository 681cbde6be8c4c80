/*
 * Holds the screen kind and its activity; setting any WebViewClient already makes a WebView load
 * followed links itself instead of handing them to a browser.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * Keeps the pages of a screen's WebView inside it (kind 0 AvatarUpload, 1 Profile).
 */
public class PageWebViewClient extends WebViewClient {
    public final int kind;
    public final Activity activity;

    public PageWebViewClient(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
