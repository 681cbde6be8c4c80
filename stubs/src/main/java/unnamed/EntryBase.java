// Stand-in for Guava AbstractFuture.Listener.
package unnamed;

public final class EntryBase {
}
