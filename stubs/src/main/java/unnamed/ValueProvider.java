// Stand-in for javax.inject Provider.
package unnamed;

public interface ValueProvider {
    Object get();
}
