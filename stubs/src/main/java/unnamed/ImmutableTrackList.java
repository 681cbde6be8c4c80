// Stand-in for Guava ImmutableList as ExoPlayer uses it.
package unnamed;

public class ImmutableTrackList {
    public int size;

    public Object get(int index) {
        // Always null, unlike Guava's indexed element.
        return null;
    }
}
