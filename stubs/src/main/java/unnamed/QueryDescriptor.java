// Stand-in for Firebase Realtime Database QuerySpec.
package unnamed;

public final class QueryDescriptor {
    public QueryDescriptor(NodePath path, QueryOptions options) {
    }

    public boolean loadsAllData() {
        return false;
    }
}
