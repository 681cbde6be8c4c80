// Stand-in for a library factory.
package unnamed;

public final class nk4 {
    public nk4(int kind) {
    }
}
