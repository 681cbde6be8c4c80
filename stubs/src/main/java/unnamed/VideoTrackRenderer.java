// Stand-in for ExoPlayer MediaCodecVideoRenderer.
package unnamed;

public final class VideoTrackRenderer implements Renderer {
    public VideoTrackRenderer(VideoTrackRendererBuilder builder) {
    }
}
