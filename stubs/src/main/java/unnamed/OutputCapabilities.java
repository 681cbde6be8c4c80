// Stand-in for ExoPlayer AudioCapabilities.
package unnamed;

public final class OutputCapabilities {
    public static OutputCapabilities DEFAULT;
}
