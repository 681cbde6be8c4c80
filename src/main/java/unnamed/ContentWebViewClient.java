package unnamed;

import android.webkit.WebViewClient;

/** The lesson WebView's client: with a client set, links open inside the WebView, not a browser. */
public final class ContentWebViewClient extends WebViewClient {
}
