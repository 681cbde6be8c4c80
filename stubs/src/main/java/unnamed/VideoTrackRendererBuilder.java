// Stand-in for ExoPlayer MediaCodecVideoRenderer.Builder.
package unnamed;

public final class VideoTrackRendererBuilder {
    public Object context;
    public Object codecSelector;
    public Object adapterFactory;
    public Object handler;
    public Object listener;
    public boolean built;

    public VideoTrackRendererBuilder(int kind) {
    }
}
