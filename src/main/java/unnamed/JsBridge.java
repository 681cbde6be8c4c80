/*
 * Passes a page's video-end call to the full-screen video view: JavaScript interface calls arrive
 * off the UI thread, so the work is posted to the view before hiding the custom view.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.lorvovik.sinif5.aktivite.VideoEnabledWebView;

/**
 * The page's "_VideoEnabledWebView" object: a page tells it when its video ended, and the
 * full-screen video view closes.
 */
public final class JsBridge {
    public final VideoEnabledWebView webView;

    public JsBridge(VideoEnabledWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        webView.post(() -> {
            // Nothing happens if no custom chrome client is set.
            if (webView.customChromeClient != null) {
                webView.customChromeClient.onHideCustomView();
            }
        });
    }
}
