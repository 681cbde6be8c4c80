/*
 * The host sets the public layout, loading-view and callback fields before a page plays video.
 * onShowCustomView keeps the full-screen view and its callback, swaps the visibility of the two
 * layouts and sets customViewShown. onHideCustomView undoes each step, but only when that flag is
 * set. hostCallback, when present, hears each switch.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.lorvovik.sinif5.aktivite.VideoEnabledWebView;

/**
 * Chrome client of the lesson WebView: a page's video goes full screen into videoLayout while the
 * rest (nonVideoLayout) is hidden, and comes back on onHideCustomView.
 */
public final class VideoChromeClient extends WebChromeClient {
    public View nonVideoLayout;
    public ViewGroup videoLayout;
    public View loadingView;
    public VideoEnabledWebView webView;
    public boolean customViewShown;
    public HostCallback hostCallback;
    public View videoView;
    public CustomViewCallback videoViewCallback;

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;
        // Both layouts must be set before a page goes full screen, since they are used here
        // without a null check.
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        customViewShown = true;
        if (hostCallback != null) hostCallback.onToggledFullscreen(true);
    }

    @Override
    public final void onHideCustomView() {
        // A hide with nothing shown returns, so a second hide cannot remove views or call the
        // callback twice.
        if (!customViewShown) return;
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(videoView);
        nonVideoLayout.setVisibility(View.VISIBLE);
        // Tells the WebView its custom view is gone.
        if (videoViewCallback != null) videoViewCallback.onCustomViewHidden();
        customViewShown = false;
        // References are dropped so the old view is not held and the next show starts clean.
        videoView = null;
        videoViewCallback = null;
        if (hostCallback != null) hostCallback.onToggledFullscreen(false);
    }

    @Override
    public final View getVideoLoadingProgressView() {
        // Falls back to WebChromeClient's default when no loadingView is set.
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }
}
