package unnamed;

/**
 * {@link Exception} that can be chained with a cause {@link Throwable}.
 */
public final class ChainedException extends Exception {
  /** Creates a {@link ChainedException} with no message or cause. */
  public ChainedException() {}

  /**
   * Creates a {@link ChainedException} with the specified cause.
   *
   * @param cause The cause of this exception.
   */
  public ChainedException(Throwable cause) {
    // Per Throwable, the message becomes cause.toString(), or stays null when cause is null.
    super(cause);
  }
}
