/*
 * Exposes one shared instance holding two lists, entries and pending, both created empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ListsHolder {
    public static final ListsHolder INSTANCE = new ListsHolder();
    public final ArrayList entries = new ArrayList();
    public final ArrayList pending = new ArrayList();
}
