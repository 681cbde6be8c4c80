// Stand-in for Room DBUtil.performBlocking.
package unnamed;

public final class RoomUtil {
    public static Object query(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return null;
    }
}
