// Stand-in for Google Play services' OnConnectionFailedListener.
package unnamed;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionOutcome result);
}
