// Stand-in for ExoPlayer MediaCodecSelector.
package unnamed;

public interface CodecSelector {
    /**
     * Null here, unlike ExoPlayer's default selector.
     */
    CodecSelector DEFAULT = null;
}
