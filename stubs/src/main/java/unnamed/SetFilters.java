// Stand-in for Guava Sets.filter.
package unnamed;

import java.util.Set;

public final class SetFilters {
    public static Set filter(Set set, Object predicate) {
        return null;
    }

    public static int hashCodeOf(Set set) {
        return 0;
    }
}
