// Stand-in for ExoPlayer AudioProcessor.
package unnamed;

public interface SoundProcessor {
}
