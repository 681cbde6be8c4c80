// Stand-in for AdMob image WebView load listener.
package unnamed;

public interface CancelListener {
    void onWebViewError(String description, int errorCode, String failingUrl, boolean loaded);
}
