/*
 * Holds a five-field record decoded from a serialized string into an integer-keyed map, and
 * rebuilds that map from its fields using the same keys, 0 to 4.
 */
package unnamed;

import java.util.HashMap;

public final class RecordEntry extends KeyedRecord {
    public String detail;
    public String name;
    public String category;
    public String source;
    public long timestamp;

    public RecordEntry(String serialized) {
        this.name = "E";
        this.timestamp = -1L;
        this.category = "E";
        this.source = "E";
        this.detail = "E";
        // If the parsed map is null, every field keeps the placeholder set above; a key that is
        // absent leaves only that field at its placeholder.
        HashMap map = parse(serialized);
        if (map != null) {
            this.name = map.get(0) == null ? "E" : (String) map.get(0);
            this.timestamp = map.get(1) != null ? (Long) map.get(1) : -1L;
            this.category = map.get(2) == null ? "E" : (String) map.get(2);
            this.source = map.get(3) == null ? "E" : (String) map.get(3);
            this.detail = map.get(4) == null ? "E" : (String) map.get(4);
        }

    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put(0, this.name);
        map.put(4, this.detail);
        map.put(3, this.source);
        map.put(2, this.category);
        map.put(1, this.timestamp);
        return map;
    }

}
