// Stand-in for an SDK caller info.
package unnamed;

public final class CallerInfo {
}
