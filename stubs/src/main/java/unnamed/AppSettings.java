// Stand-in for Firebase Crashlytics app settings.
package unnamed;

public final class AppSettings {
}
