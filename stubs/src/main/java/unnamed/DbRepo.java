// Stand-in for Firebase Realtime Database Repo: the tree held in memory (maps of maps; leaves are
// strings and numbers; .info/serverTimeOffset starts at 0) and its value listeners. Listeners are
// called on the main looper, after the write, with a fresh snapshot: children in key order, the
// last `limit` of them for a limitToLast query.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DbRepo {
    public final Clock clock = Clock.systemUTC();
    public final Map<String, Object> root = new HashMap<>();
    public final List<Object[]> listeners = new ArrayList<>();

    public DbRepo() {
        write(DbPath.parse(".info/serverTimeOffset"), 0L);
    }

    public void schedule(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public synchronized Object read(DbPath path) {
        Object node = root;
        for (String key : path.keys) {
            if (!(node instanceof Map)) return null;
            node = ((Map) node).get(key);
        }
        return node;
    }

    public void write(DbPath path, Object value) {
        List<Object[]> touched = new ArrayList<>();
        synchronized (this) {
            if (path.keys.isEmpty()) {
                root.clear();
                // A non-map value at the root only empties the tree here; Firebase would store it
                // as a leaf.
                if (value instanceof Map) root.putAll(copy((Map) value));
            } else {
                put(root, path.keys, 0, value);
            }
            for (Object[] l : listeners) {
                if (((DbQuery) l[0]).at.overlaps(path)) touched.add(l);
            }
        }
        // Every overlapping listener fires, even when its value did not change; Firebase raises no
        // value event then.
        for (Object[] l : touched) {
            fire((DbQuery) l[0], (DataChangeListener) l[1]);
        }
    }

    /** Puts value under keys[i..]; a null value removes, and parents left empty go too. */
    private static void put(Map<String, Object> node, List<String> keys, int i, Object value) {
        String key = keys.get(i);
        if (i == keys.size() - 1) {
            if (value == null) node.remove(key);
            else node.put(key, value instanceof Map ? copy((Map) value) : value);
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) return;
            child = new HashMap<String, Object>();
            node.put(key, child);
        }
        put((Map<String, Object>) child, keys, i + 1, value);
        if (((Map) child).isEmpty()) node.remove(key);
    }

    private static Map<String, Object> copy(Map<?, ?> map) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getValue() != null) {
                out.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? copy((Map) e.getValue()) : e.getValue());
            }
        }
        return out;
    }

    public void listen(DbQuery query, DataChangeListener listener) {
        synchronized (this) {
            listeners.add(new Object[]{query, listener});
        }
        fire(query, listener);
    }

    /**
     * Drops the listener from every query, unlike Firebase removeEventListener, which acts on one
     * query.
     */
    public synchronized void unlisten(DataChangeListener listener) {
        listeners.removeIf(l -> l[1] == listener);
    }

    public void fire(DbQuery query, DataChangeListener listener) {
        schedule(() -> {
            Object value;
            synchronized (this) {
                value = read(query.at);
                if (value instanceof Map) {
                    TreeMap<String, Object> children = new TreeMap<>((Map<String, Object>) copy((Map) value));
                    if (query.options.hasLimit() && query.options.viewFrom == 2) {
                        while (children.size() > query.options.limit) children.pollFirstEntry();
                    }
                    value = children;
                }
            }
            listener.onChatsLoaded(new ValuePair(IndexedSnapshot.from(new DataNode(value)), new DbReference(this, query.at)));
        });
    }
}
