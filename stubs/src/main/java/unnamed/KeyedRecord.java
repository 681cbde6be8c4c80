// Stand-in for a serialised record.
package unnamed;

import java.util.HashMap;

public abstract class KeyedRecord {
    public static HashMap parse(String serialized) {
        return null;
    }

    public abstract HashMap toMap();
}
