// Stand-in for Kotlin Continuation.
package unnamed;

public final class Completion {
}
