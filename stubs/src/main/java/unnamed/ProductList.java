// Stand-in for Guava's ImmutableList as the billing parameters hold it: the products of a query.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class ProductList extends ArrayList {
    public ProductList(Collection items) {
        super(items);
    }
}
