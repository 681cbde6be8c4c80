// Stand-in for Dagger Preconditions.
package unnamed;

public final class ProvisionErrors {
    public static void fail(String message) {
    }
}
