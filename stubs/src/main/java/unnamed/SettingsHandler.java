// Stand-in for Firebase Crashlytics settings continuation.
package unnamed;

public interface SettingsHandler {
    AsyncResult onAppSettings(Object settings);
}
