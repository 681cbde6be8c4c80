// Stand-in for Firebase Realtime Database ViewCache.
package unnamed;

public final class ViewState {
    public Object eventCache;
    public Object serverCache;

    public ViewState(CachedNode eventCache, int kind, CachedNode serverCache) {
    }

    public DataNode getCompleteServerSnap() {
        return null;
    }

    /**
     * Returns null here; Firebase returns a new ViewCache.
     */
    public ViewState updateEventSnap(IndexedSnapshot snapshot, boolean complete, boolean filtered) {
        return null;
    }
}
