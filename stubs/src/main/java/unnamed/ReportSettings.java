// Stand-in for Firebase Crashlytics settings.
package unnamed;

public final class ReportSettings {
}
