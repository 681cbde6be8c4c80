// Stand-in for androidx SQLiteStatement.
package unnamed;

public interface DatabaseStatement {
    boolean getBoolean();

    long getLong(int index);
}
