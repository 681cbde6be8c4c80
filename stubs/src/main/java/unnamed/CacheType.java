// Stand-in for a cache type enum.
package unnamed;

public enum CacheType {
}
