// Stand-in for ExoPlayer DefaultTrackSelector.Parameters.
package unnamed;

public final class TrackParams {
}
