// Stand-in for ExoPlayer Log.
package unnamed;

public final class Logger2 {
    /**
     * Logs nothing, unlike ExoPlayer's Log.
     */
    public static void warn(String tag, String message, Throwable t) {
    }
}
