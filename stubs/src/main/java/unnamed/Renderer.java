// Stand-in for ExoPlayer Renderer.
package unnamed;

public interface Renderer {
}
