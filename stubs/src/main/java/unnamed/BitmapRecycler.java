// Stand-in for Glide BitmapPool.
package unnamed;

public interface BitmapRecycler {
}
