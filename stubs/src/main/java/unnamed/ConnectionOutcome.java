// Stand-in for Google Play services' ConnectionResult (only its type is used).
package unnamed;

public final class ConnectionOutcome {
}
