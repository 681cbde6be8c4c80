// Stand-in for Firebase Realtime Database ChildKey: one key of a path.
package unnamed;

public final class DbKey {
    public final String key;

    public DbKey(String key) {
        this.key = key;
    }

    public static DbKey fromString(String key) {
        return new DbKey(key);
    }
}
