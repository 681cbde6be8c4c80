// Stand-in for androidx SQLiteConnection.
package unnamed;

public final class DatabaseConnection {
}
