// Stand-in for AdMob internal logger.
package unnamed;

public final class AdsLogger {
    public static void error(String message, Throwable t) {
    }

    public static void debug(String message) {
    }
}
