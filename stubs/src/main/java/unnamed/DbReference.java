// Stand-in for Firebase Realtime Database DatabaseReference: a place in the in-process tree that
// can be written (setValue; null deletes) and listened to. Its path and params are the
// DbPath and DbQueryParams the app reads.
package unnamed;

public class DbReference extends DbRef {
    public DbReference(DbRepo repo, DbPath path) {
        super(repo, path, new DbQueryParams());
        this.path = path;
        this.params = options;
    }

    @Override
    public DbReference child(String path) {
        return new DbReference((DbRepo) repo, at.child(DbKey.fromString(path)));
    }

    /**
     * Returns nothing here; Firebase setValue returns a Task.
     */
    public void setValue(Object value) {
        ((DbRepo) repo).write(at, value);
    }
}
