// Stand-in for firebase-encoders-json JsonValueObjectEncoderContext.
package unnamed;

import java.io.Writer;

public final class JsonEncoderContext {
    public Writer writer;

    public JsonEncoderContext(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
    }

    /**
     * No JSON is written to the writer here.
     */
    public void add(Object value) {
    }

    public void close() {
    }
}
