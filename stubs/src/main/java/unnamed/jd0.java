// Stand-in for Firebase Realtime Database FirebaseDatabase under its shrunk name (b() = getInstance).
package unnamed;

public final class jd0 {
    public static RealtimeDb b() {
        return RealtimeDb.getInstance();
    }
}
