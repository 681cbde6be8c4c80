// Stand-in for Play services logger (and its level loggers).
package unnamed;

public final class LoggerHolder {
    public LoggerHolder error;
    public LoggerHolder warning;

    public void log(String message, Object... args) {
    }
}
