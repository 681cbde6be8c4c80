// Stand-in for protobuf Schema.
package unnamed;

import java.io.IOException;

public interface LiteSchema {
    void mergeFrom(Source message, io reader, LazyInstanceHolder registry) throws IOException;

    void makeImmutable(Source message);
}
