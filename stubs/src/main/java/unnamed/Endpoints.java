// Stand-in for Firebase Realtime Database CacheNode.
package unnamed;

public final class Endpoints {
    public Object timestamp;
    public Object complete;

    public Endpoints(Timestamp timestamp, Object complete, boolean filtered) {
    }
}
