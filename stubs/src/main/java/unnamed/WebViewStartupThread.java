// Stand-in for AdMob WebView startup thread.
package unnamed;

public final class WebViewStartupThread extends Thread {
    public WebViewStartupThread(WebViewStartupThreadFactory factory, Runnable runnable, String name, Runnable target) {
    }
}
