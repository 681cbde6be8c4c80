// Stand-in for Guava ImmutableSet.
package unnamed;

import java.util.AbstractSet;

public abstract class BaseImmutableSet extends AbstractSet {
    public abstract int copyIntoArray(Object[] destination);

    public abstract int getElementCount();

    public abstract int internalOffset();

    public abstract Object[] internalArray();

    public abstract BaseImmutableList asList();

    public BaseImmutableList listView() {
        return null;
    }
}
