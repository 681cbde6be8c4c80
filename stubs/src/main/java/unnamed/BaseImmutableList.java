// Stand-in for Guava ImmutableList.
package unnamed;

import java.util.AbstractList;

public abstract class BaseImmutableList extends AbstractList {
    /**
     * Always null here; Guava builds the list.
     */
    public static BaseImmutableList fromArray(Object[] items, int size) {
        return null;
    }
}
