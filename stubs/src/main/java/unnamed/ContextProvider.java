// Stand-in for Dagger provider of the application Context.
package unnamed;

public interface ContextProvider extends ValueProvider {
}
