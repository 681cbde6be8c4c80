// Stand-in for an AdMob feature flag.
package unnamed;

public final class Flag {
}
