// Stand-in for a listener registry.
package unnamed;

public final class ListenerRegistry {
}
