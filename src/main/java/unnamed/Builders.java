/*
 * Supplies a static factory that returns a new Builder constructed with a null argument.
 */
package unnamed;

public abstract class Builders {
    public static Builder create() {
        return new Builder(null);
    }
}
