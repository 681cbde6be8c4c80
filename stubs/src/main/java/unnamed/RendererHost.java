// Stand-in for ExoPlayer DefaultRenderersFactory.
package unnamed;

public final class RendererHost {
    public android.content.Context context;
}
