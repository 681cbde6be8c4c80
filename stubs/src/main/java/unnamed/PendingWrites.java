// Stand-in for Firebase Realtime Database WriteTreeRef.
package unnamed;

public final class PendingWrites {
    public Object writeTree;
    public Object path;

    public Object shadowingWrite(NodePath path) {
        return null;
    }

    public DataNode calcCompleteEventCache(DataNode serverNode) {
        // Returns null, unlike Firebase, which computes the cache from pending writes.
        return null;
    }

    public DataNode calcEventCacheAfterServerOverwrite(NodePath path, DataNode eventNode, DataNode serverNode) {
        return null;
    }

    public DataNode calcCompleteChild(ChildName name, CachedNode cache) {
        return null;
    }
}
