// Stand-in for Firebase Realtime Database FirebaseDatabase: one in-process database, no network.
package unnamed;

public final class RealtimeDb {
    public static final RealtimeDb instance = new RealtimeDb();
    public final DbRepo repo = new DbRepo();

    public static RealtimeDb getInstance() {
        return instance;
    }

    public DbReference getReference(String path) {
        return new DbReference(repo, DbPath.parse(path));
    }

    public DbReference getRoot() {
        return getReference("");
    }

}
