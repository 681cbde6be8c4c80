// Stand-in for Firebase Realtime Database DatabaseReference as a snapshot hands it out
// (DbReference is the one used).
package unnamed;

public abstract class DbRef extends DbQuery {
    public DbRef(DbRepo repo, DbPath path, DbQueryParams params) {
        super(repo, path, params);
    }

    public abstract DbRef child(String path);

    /** The last key of the path, null at the root. */
    public String getKey() {
        return at.keys.isEmpty() ? null : at.keys.get(at.keys.size() - 1);
    }
}
