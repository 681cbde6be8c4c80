// Stand-in for ExoPlayer renderer event listener.
package unnamed;

public interface RendererListener {
}
