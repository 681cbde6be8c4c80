// Stand-in for a disk LRU cache.
package unnamed;

import java.io.File;

public final class c50 {
    public int D;
    public File x;
}
