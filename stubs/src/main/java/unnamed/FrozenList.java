// Stand-in for Guava ImmutableList.copyOf (the copy is a ProductList).
package unnamed;

import java.util.ArrayList;

public final class FrozenList {
    public static ProductList copyOf(ArrayList items) {
        return new ProductList(items);
    }
}
