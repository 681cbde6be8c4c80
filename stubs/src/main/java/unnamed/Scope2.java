// Stand-in for kotlinx.coroutines flow collector scope.
package unnamed;

public final class Scope2 {
}
