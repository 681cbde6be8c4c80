// Stand-in for an AdMob timing reporter.
package unnamed;

public final class TimingReporter extends ReporterBase {
}
