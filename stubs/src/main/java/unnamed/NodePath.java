// Stand-in for Firebase Realtime Database Path.
package unnamed;

public final class NodePath {
    public NodePath(ChildName name) {
    }

    public boolean isEmpty() {
        // Always false, even with no segments, unlike Firebase's Path.
        return false;
    }

    public ChildName getFront() {
        return null;
    }

    public NodePath popFront() {
        return null;
    }

    public int size() {
        return 0;
    }

    public ChildName getBack() {
        return null;
    }

    public NodePath getParent() {
        return null;
    }
}
