// Stand-in for a library type named only by CallbackHandler's unused constructors and methods.
package unnamed;

public final class RequestFactory {
}
