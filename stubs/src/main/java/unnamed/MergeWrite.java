// Stand-in for Firebase Realtime Database CompoundWrite.
package unnamed;

public final class MergeWrite {
    public static MergeWrite EMPTY;
    public WriteTreeNode tree;

    public MergeWrite(WriteTreeNode tree) {
    }

    public MergeWrite addWrites(NodePath path, MergeWrite merge) {
        return null;
    }

    /**
     * Returns null instead of the node with the writes applied.
     */
    public DataNode apply(DataNode node) {
        return null;
    }
}
