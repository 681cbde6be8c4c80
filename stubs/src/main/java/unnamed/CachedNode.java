// Stand-in for Firebase Realtime Database CacheNode.
package unnamed;

public final class CachedNode {
    public Object indexedNode;
    public boolean fullyInitialized;
    public boolean filtered;

    /**
     * Stores nothing; Firebase CacheNode keeps these three.
     */
    public CachedNode(IndexedSnapshot node, boolean fullyInitialized, boolean filtered) {
    }

    public boolean isCompleteForChild(ChildName name) {
        return false;
    }

    public boolean isCompleteForPath(NodePath path) {
        return false;
    }
}
