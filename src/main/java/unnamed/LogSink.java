package unnamed;

/** Logging listener interface. */
public interface LogSink {

  /**
   * Called when a debug log message is available.
   */
  public void onDebug(String message, LogRecord record);

  /**
   * Called when an error log message is available.
   */
  public void onError(LogRecord event, String message, Throwable throwable);

  /**
   * Called when a warning log message is available.
   */
  public void onWarning(String message);

  /**
   * Called when an info log message is available.
   */
  public void onInfo(String message, LogRecord record);
}
