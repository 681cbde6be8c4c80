// Stand-in for Firebase Realtime Database FirebaseDatabase (second name of RealtimeDb).
package unnamed;

public final class DbInstance {
    public static RealtimeDb getInstance() {
        return RealtimeDb.getInstance();
    }
}
