// Stand-in for Firebase Realtime Database IndexedNode.
package unnamed;

public final class Timestamp {
    public Object value;

    public Timestamp(ClockMode mode, Object index) {
    }
}
