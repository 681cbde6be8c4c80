// Stand-in for ExoPlayer DefaultAudioSink defaults.
package unnamed;

public final class SinkDefaults {
    public static SinkDefaults DEFAULT;
}
