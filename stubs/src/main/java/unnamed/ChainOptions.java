// Stand-in for a future chain option set.
package unnamed;

public final class ChainOptions {
    public static ChainOptions DEFAULT;
}
