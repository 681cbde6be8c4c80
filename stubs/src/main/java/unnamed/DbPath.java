// Stand-in for Firebase Realtime Database Path: the keys from the root of the in-process tree.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DbPath {
    public final List<String> keys;

    public DbPath(List<String> keys) {
        this.keys = keys;
    }

    /** "Chats/Team" or ".info/serverTimeOffset"; empty parts are skipped. */
    public static DbPath parse(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : Arrays.asList(path.split("/"))) {
            if (!key.isEmpty()) keys.add(key);
        }
        return new DbPath(keys);
    }

    public DbPath child(DbKey key) {
        List<String> keys = new ArrayList<>(this.keys);
        keys.addAll(parse(key.key).keys);
        return new DbPath(keys);
    }

    /** True when one path lies on the other (a write there changes what a listener here sees). */
    public boolean overlaps(DbPath other) {
        int n = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, n).equals(other.keys.subList(0, n));
    }
}
