// Stand-in for Firebase Realtime Database Node: a value whose map entries are its children in key order.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class DataNode implements Iterable<NamedChild> {
    public final Object value;

    public DataNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public Iterator<NamedChild> iterator() {
        ArrayList<NamedChild> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<Object, Object> e : new TreeMap<Object, Object>((Map) value).entrySet()) {
                children.add(new NamedChild(new ChildName((String) e.getKey()), new DataNode(e.getValue())));
            }
        }
        return children.iterator();
    }

    /**
     * hasChild, isEmpty and isLeafNode always give false, and the child and update methods null,
     * where a Firebase Node answers from its data.
     */
    public boolean hasChild(ChildName name) {
        return false;
    }

    public DataNode getImmediateChild(ChildName name) {
        return null;
    }

    public boolean isLeafNode() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public DataNode getChild(NodePath path) {
        return null;
    }

    public DataNode updateChild(NodePath path, DataNode node) {
        return null;
    }

    public DataNode updatePriority(DataNode priority) {
        return null;
    }
}
