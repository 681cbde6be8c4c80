// Stand-in for Google Play services' internal logger (only its type is used).
package unnamed;

public final class LogWriter {
}
