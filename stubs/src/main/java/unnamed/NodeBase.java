// Stand-in for Guava AbstractFuture.
package unnamed;

public final class NodeBase {
}
