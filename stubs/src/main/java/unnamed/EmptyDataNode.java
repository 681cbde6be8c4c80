// Stand-in for Firebase Realtime Database EmptyNode.
package unnamed;

public final class EmptyDataNode {
    public static final DataNode INSTANCE = new DataNode(null);
}
