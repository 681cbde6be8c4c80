// Stand-in for Guava AbstractFuture.Waiter.
package unnamed;

public final class NodeA {
}
