// Stand-in for ExoPlayer TrackOutput.
package unnamed;

public interface SampleSink {
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
