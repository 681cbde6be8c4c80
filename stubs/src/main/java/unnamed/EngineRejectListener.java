// Stand-in for AdMob JS engine reference callback.
package unnamed;

public interface EngineRejectListener {
    void onJsEngineRejected();
}
