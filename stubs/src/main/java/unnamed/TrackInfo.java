// Stand-in for ExoPlayer DefaultTrackSelector track info.
package unnamed;

public final class TrackInfo {
    public TrackInfo(int rendererIndex, TrackBundle group, int trackIndex, TrackParams params, int support) {
    }
}
