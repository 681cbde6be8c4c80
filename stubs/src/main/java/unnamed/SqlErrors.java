// Stand-in for androidx SQLite error helper.
package unnamed;

public final class SqlErrors {
    public static void throwError(int code, String message) {
    }
}
