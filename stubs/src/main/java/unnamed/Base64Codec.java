// Stand-in for a Base64 codec.
package unnamed;

public final class Base64Codec {
    /**
     * Always null here, where a Base64 decode returns bytes.
     */
    public static byte[] decode(String text, boolean urlSafe) {
        return null;
    }
}
