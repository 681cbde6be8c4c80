// Stand-in for Firebase Realtime Database IndexedNode.
package unnamed;

import java.util.Iterator;

public final class IndexedSnapshot implements Iterable<NamedChild> {
    public final DataNode node;
    public final NodeIndex index;
    public final Object indexed;

    public IndexedSnapshot(DataNode node, NodeIndex index) {
        this(node, index, null);
    }

    public IndexedSnapshot(DataNode node, NodeIndex index, Object indexed) {
        this.node = node;
        this.index = index;
        this.indexed = indexed;
    }

    public static IndexedSnapshot from(DataNode node) {
        return new IndexedSnapshot(node, DefaultNodeIndex.INSTANCE);
    }

    public IndexedSnapshot updateChild(ChildName name, DataNode child) {
        // Always null, unlike Firebase, which returns an updated indexed node.
        return null;
    }

    @Override
    public Iterator<NamedChild> iterator() {
        return node.iterator();
    }
}
