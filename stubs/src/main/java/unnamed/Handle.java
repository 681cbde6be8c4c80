// Stand-in for a library handle.
package unnamed;

public final class Handle {
}
