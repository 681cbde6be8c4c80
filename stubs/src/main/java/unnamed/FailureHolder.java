// Stand-in for Kotlin Result.Failure.
package unnamed;

public final class FailureHolder {
    public FailureHolder(Throwable t) {
    }
}
