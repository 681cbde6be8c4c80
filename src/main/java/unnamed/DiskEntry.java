/*
 * Holds per-key state: the value count and directory come from the owner, and for each value index
 * it builds a clean file and a matching ".tmp" file in that directory. lengths keeps one length
 * per value, and lengthsToString writes them out as a space-prefixed list.
 */
package unnamed;

import java.io.File;

public final class DiskEntry {

    public final c50 owner;
    public final String key;

    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public boolean dirty;
    public zi journalEditor;

    public DiskEntry(c50 owner, String key) {
        this.owner = owner;
        this.key = key;

        int valueCount = owner.D;
        File directory = owner.x;

        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];

        // Each value i gets a file "key.i" and a temporary file "key.i.tmp".
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(directory, fileBuilder.toString());
            // Cutting back to "key." stops indexes from piling up; without it the second clean
            // name would be "key.0.tmp1".
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Each length is preceded by a space, so lengths {5, 12} give " 5 12", and an empty array
     * gives "".
     */
    public final String lengthsToString() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
