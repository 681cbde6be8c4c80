// Stand-in for a library registered type.
package unnamed;

public final class fn4 {
}
