// Stand-in for Kotlin EmptyList.
package unnamed;

import java.util.List;

public final class EmptyItems {
    /**
     * Null here, unlike Kotlin's EmptyList singleton.
     */
    public static List INSTANCE;
}
