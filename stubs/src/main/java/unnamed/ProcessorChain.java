// Stand-in for ExoPlayer DefaultAudioProcessorChain.
package unnamed;

public final class ProcessorChain {
    public ProcessorChain(SoundProcessor[] processors) {
    }
}
