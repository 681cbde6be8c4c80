// Stand-in for Firebase Realtime Database Change.
package unnamed;

public final class ChildChange {
    public ChildChange(int type, IndexedSnapshot snapshot, ChildName name, IndexedSnapshot previous) {
    }
}
