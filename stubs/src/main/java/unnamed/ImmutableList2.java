// Stand-in for Guava ImmutableList.copyOf.
package unnamed;

public final class ImmutableList2 {
    public static ImmutableTrackList copyOf(Object[] items) {
        // Null here; Guava never returns null.
        return null;
    }
}
