// Stand-in for Kotlin's coerceIn on longs.
package unnamed;

public final class Ranges {
    public static long coerceIn(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }
}
