// Stand-in for an AdMob reporter.
package unnamed;

public class ReporterBase {
    public Object executor;
}
