// Stand-in for Guava Hashing.smear.
package unnamed;

public final class HashSpreader {
    public static int spread(int hashCode) {
        // Always 0, unlike Guava, which mixes the bits.
        return 0;
    }
}
