// Stand-in for ExoPlayer TrackGroup.
package unnamed;

public final class TrackBundle {
    public int length;
}
