// Stand-in for Firebase Realtime Database ChildrenNode.
package unnamed;

public interface ParentDataNode {
}
