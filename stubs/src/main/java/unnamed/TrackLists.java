// Stand-in for Guava ImmutableList factories.
package unnamed;

public final class TrackLists {
    public static TrackListIterator EMPTY_ITERATOR;

    public static ImmutableTrackList fromArray(Object[] items, int size) {
        return null;
    }
}
