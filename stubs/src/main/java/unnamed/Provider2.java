// Stand-in for javax.inject Provider.
package unnamed;

public interface Provider2 {
    Object get();
}
