// Stand-in for an IO close helper.
package unnamed;

import java.io.Closeable;

public final class StreamCloser {
    public static void closeQuietly(Closeable c) {
    }
}
