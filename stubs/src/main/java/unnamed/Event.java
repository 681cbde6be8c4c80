// Stand-in for Firebase Realtime Database Change.
package unnamed;

public final class Event {
    public int kind;
    public Timestamp timestamp;
    public Timestamp previousTimestamp;
    public State state;

    public Event(int kind, Timestamp timestamp, State state, Object previous) {
    }
}
