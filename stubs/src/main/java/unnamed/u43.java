// Stand-in for a library factory.
package unnamed;

public final class u43 {
    public u43(int kind) {
    }
}
