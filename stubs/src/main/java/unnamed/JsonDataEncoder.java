// Stand-in for firebase-encoders-json JsonDataEncoderBuilder.
package unnamed;

public final class JsonDataEncoder {
    /**
     * All start null here; the real builder starts with empty encoder maps and a default fallback.
     */
    public Object objectEncoders;
    public Object valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
