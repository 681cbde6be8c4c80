// Stand-in for ExoPlayer Format.
package unnamed;

public final class TrackFormat {
}
