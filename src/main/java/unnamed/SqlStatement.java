/*
 * Base for an SQL statement that keeps its connection, its SQL text and a closed flag; getBoolean
 * reads column 0 through getLong.
 */
package unnamed;

public abstract class SqlStatement implements DatabaseStatement {
    public final DatabaseConnection connection;
    public boolean closed;
    public final String sql;

    public SqlStatement(DatabaseConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            // 21 is SQLite's misuse error code
            SqlErrors.throwError(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public final boolean getBoolean() {
        // Any nonzero value counts as true, for example 2 or -1.
        return getLong(0) != 0L;
    }
}
