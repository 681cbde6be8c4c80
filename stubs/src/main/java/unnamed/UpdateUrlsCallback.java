// Stand-in for AdMob IUpdateUrlsCallback.
package unnamed;

public interface UpdateUrlsCallback {
}
