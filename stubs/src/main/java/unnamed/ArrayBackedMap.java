// Stand-in for androidx SimpleArrayMap.
package unnamed;

import java.util.HashMap;

public class ArrayBackedMap extends HashMap {
    public ArrayBackedMap(int capacity) {
    }

    /**
     * Copies nothing here; SimpleArrayMap copies every entry.
     */
    public void putAll(ArrayMapSource source) {
    }

    public Object removeAt(int index) {
        return null;
    }

    public Object setValueAt(int index, Object value) {
        return null;
    }
}
