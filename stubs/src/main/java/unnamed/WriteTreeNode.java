// Stand-in for Firebase Realtime Database ImmutableTree.
package unnamed;

public final class WriteTreeNode {
    public Object value;
    public Object children;
}
