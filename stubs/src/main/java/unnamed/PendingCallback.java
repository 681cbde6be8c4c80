// Stand-in for a pending callback (and its result sink).
package unnamed;

public final class PendingCallback {
    public PendingCallback callback;

    public void setResult(boolean result) {
    }
}
