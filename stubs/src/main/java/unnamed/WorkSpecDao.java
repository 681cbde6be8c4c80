// Stand-in for WorkManager WorkSpecDao.
package unnamed;

public final class WorkSpecDao {
    public Object roomDatabase;

    public void setLastScheduledTime(Object id, long time) {
    }
}
