// Stand-in for Guava ImmutableList.copyOf.
package unnamed;

import java.util.ArrayList;

public final class FrozenList {
    public static Object copyOf(ArrayList items) {
        return null;
    }
}
