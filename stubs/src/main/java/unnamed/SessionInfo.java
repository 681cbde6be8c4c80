// Stand-in for a Play services session.
package unnamed;

public final class SessionInfo {
}
