/*
 * Extends WebView so that a JsBridge named "_VideoEnabledWebView" is registered once, before any
 * content loads, through every loadData, loadDataWithBaseURL and loadUrl override.
 * setWebChromeClient also turns JavaScript on and keeps a typed reference when the client is a
 * VideoChromeClient.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

import unnamed.JsBridge;
import unnamed.VideoChromeClient;

public class VideoEnabledWebView extends WebView {
    public VideoChromeClient customChromeClient = null;
    /**
     * Guards ensureJsInterface so the bridge is added at most once per view.
     */
    public boolean jsInterfaceAdded = false;

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The two-argument constructor is the one Android uses when the view is inflated from a
     * layout, as SubjectDetails does.
     */
    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    /**
     * Called at the top of each load method.
     */
    public final void ensureJsInterface() {
        if (!jsInterfaceAdded) {
            addJavascriptInterface(new JsBridge(this), "_VideoEnabledWebView");
            jsInterfaceAdded = true;
        }
    }

    @Override
    public final void loadData(final String data, final String mimeType, final String encoding) {
        ensureJsInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public final void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {
        ensureJsInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public final void loadUrl(final String url) {
        ensureJsInterface();
        super.loadUrl(url);
    }

    @Override
    public final void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        ensureJsInterface();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);
        // Other client types leave customChromeClient at its previous value.
        if (client instanceof VideoChromeClient) {
            customChromeClient = (VideoChromeClient) client;
        }
        super.setWebChromeClient(client);
    }
}
