// Stand-in for Kotlin CollectionsKt.toList.
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListCopies {
    public static List toList(Collection items) {
        // Null here, unlike Kotlin's copied list.
        return null;
    }
}
