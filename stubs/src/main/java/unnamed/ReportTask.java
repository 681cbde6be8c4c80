// Stand-in for an AdMob report task.
package unnamed;

public final class ReportTask implements Runnable {
    public ReportTask(ReporterBase reporter, long time, int kind) {
    }

    @Override
    public void run() {
    }
}
