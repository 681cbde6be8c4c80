// Stand-in for ExoPlayer DefaultTrackSelector track info factory.
package unnamed;

public interface TrackSelectionBuilder {
    ImmutableTrackList buildArray(int rendererIndex, TrackBundle group, int[] support);
}
