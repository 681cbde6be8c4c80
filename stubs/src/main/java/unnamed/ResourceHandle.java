// Stand-in for Glide Resource.
package unnamed;

public interface ResourceHandle {
    Object get();
}
