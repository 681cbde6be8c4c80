// Stand-in for ExoPlayer DefaultAudioSink.
package unnamed;

public final class AudioOutput {
    public AudioOutput(AudioOutputBuilder builder) {
    }
}
