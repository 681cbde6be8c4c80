// Stand-in for Firebase Realtime Database WriteTreeCompleteChildSource.
package unnamed;

public final class PendingWriteChildSource implements ChildSource {
    public PendingWriteChildSource(PendingWrites writes, ViewState cache, DataNode completeCache, int kind) {
    }
}
