// Stand-in for Dagger Lazy.
package unnamed;

public interface LazyProvider {
}
