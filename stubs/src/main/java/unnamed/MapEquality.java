// Stand-in for Guava Maps.equalsImpl.
package unnamed;

import java.util.Map;

public final class MapEquality {
    public static boolean mapEquals(Object other, Map map) {
        // Always false, even for the same map, unlike Guava.
        return false;
    }
}
