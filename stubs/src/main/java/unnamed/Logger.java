// Stand-in for WorkManager Logger.
package unnamed;

public final class Logger {
    public static String createTag(String tag) {
        // Null here, unlike WorkManager's prefixed tag.
        return null;
    }
}
