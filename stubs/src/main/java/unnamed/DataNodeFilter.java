// Stand-in for Firebase Realtime Database NodeFilter.
package unnamed;

public interface DataNodeFilter extends Stage {
    IndexedSnapshot updateChildren(IndexedSnapshot oldSnapshot, IndexedSnapshot newSnapshot, ChangeCollector collector);

    NodeIndex getIndex();

    IndexedSnapshot withoutChild(IndexedSnapshot snapshot, DataNode priority);

    DataNodeFilter self();

    IndexedSnapshot applyChildChange(IndexedSnapshot snapshot, ChildName key, DataNode child, NodePath path, ChildSource source, ChangeCollector collector);
}
