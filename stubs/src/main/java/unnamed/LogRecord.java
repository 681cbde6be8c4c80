// Stand-in for an AdMob log point.
package unnamed;

public enum LogRecord {
    RENDERER, PRELOADED_LOADER, SERVER_TRANSACTION
}
