// Stand-in for Firebase Realtime Database Query: a path of the in-process tree (DbRepo) with its
// params. Value listeners get the current value at once and again after every write that touches
// it, on the main looper, until they are removed. The database's own listener-removal code
// (inlined in DispatchHolder) reads a query's path and params as NodePath and QueryOptions, so a
// plain query holds those and keeps its own in at and options.
package unnamed;

public class DbQuery extends TreeRef {
    public final DbPath at;
    public final DbQueryParams options;

    public DbQuery(DbRepo repo, DbPath path, DbQueryParams params) {
        this.repo = repo;
        this.at = path;
        this.options = params;
        this.path = new NodePath(null);
        this.params = new QueryOptions();
    }

    public void addListener(DataChangeListener listener) {
        ((DbRepo) repo).listen(this, listener);
    }

    /** removeEventListener: the listener gets no more values. */
    public void removeListener(DataChangeListener listener) {
        ((DbRepo) repo).unlisten(listener);
    }

}
