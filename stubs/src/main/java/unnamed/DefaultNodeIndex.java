// Stand-in for Firebase Realtime Database PriorityIndex.
package unnamed;

public final class DefaultNodeIndex implements NodeIndex {
    public static final DefaultNodeIndex INSTANCE = new DefaultNodeIndex();
}
