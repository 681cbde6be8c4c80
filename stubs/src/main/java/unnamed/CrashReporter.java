// Stand-in for Firebase Crashlytics controller (and its report manager, settings source and task).
package unnamed;

public final class CrashReporter {
    public CrashReporter reportManager;
    public CrashReporter settingsSource;
    public CrashReporter reportsSent;
    public Object current;

    public static void ensureReady(CrashReporter reporter) {
    }

    public void sendReports(Object executor, ReportSettings settings) {
    }

    public void complete(Object result) {
    }
}
