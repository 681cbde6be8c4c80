// Stand-in for a library selector factory.
package unnamed;

public final class SelectorFactory {
    public SelectorFactory(int kind) {
    }
}
