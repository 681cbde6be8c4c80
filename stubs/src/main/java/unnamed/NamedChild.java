// Stand-in for Firebase Realtime Database NamedNode.
package unnamed;

public final class NamedChild {
    public final ChildName name;
    public final DataNode node;

    public NamedChild(ChildName name, DataNode node) {
        this.name = name;
        this.node = node;
    }
}
