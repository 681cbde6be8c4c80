/*
 * Reads the work specs to run from the database in one transaction, records when the first two
 * query results were handed out, then passes them to the schedulers. The first result set goes
 * only to greedy schedulers, and the third query's rows go only to the non-greedy ones.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

public abstract class WorkScheduling {
    public static final String LOG_TAG = Logger.createTag("Schedulers");

    /**
     * Every spec in the list gets one shared time, read from System.currentTimeMillis rather than
     * from the clock, which is only null-checked; an empty list writes nothing.
     */
    public static void setLastScheduledTimes(WorkSpecDao workSpecDao, Clock clock, List list) {
        if (list.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                workSpecDao.setLastScheduledTime(((WorkSpec) it.next()).id, currentTimeMillis);
            }
        }
    }

    public static void dispatchEligibleWork(Configuration configuration, WorkDatabase workDatabase, List list) {
        List list2;
        List list3;
        List list4;
        // A null or empty scheduler list returns at once, without opening a transaction.
        if (list != null) {
            if (list.size() != 0) {
                WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                // The queries and time stamps share one transaction so they commit together;
                // endTransaction in the finally block rolls back if any step throws before it is
                // marked successful.
                workDatabase.beginTransaction();
                try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        list2 = (List) RoomUtil.query(workSpecDao.roomDatabase, true, false, new TaskCallable(16));
                        setLastScheduledTimes(workSpecDao, configuration.clock, list2);
                    } else {
                        list2 = null;
                    }
                    // The limited query runs on every API level; on API 24 or later the earlier
                    // rows are appended after it, so the greedy array can exceed the limit.
                    list3 = (List) RoomUtil.query(workSpecDao.roomDatabase, true, false, new IdQuery(configuration.schedulerLimit));
                    setLastScheduledTimes(workSpecDao, configuration.clock, list3);
                    if (list2 != null) {
                        list3.addAll(list2);
                    }
                    // These rows are not given a last scheduled time.
                    list4 = (List) RoomUtil.query(workSpecDao.roomDatabase, true, false, new TaskCallable(19));
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Greedy schedulers receive the eligible work, the others the remaining set
                if (list3.size() > 0) {
                    // One array is shared by every greedy scheduler.
                    WorkSpec[] workSpecArr = (WorkSpec[]) list3.toArray(new WorkSpec[list3.size()]);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Scheduler scheduler = (Scheduler) it.next();
                        if (scheduler.isGreedy()) {
                            scheduler.schedule(workSpecArr);
                        }
                    }
                }
                if (list4.size() > 0) {
                    WorkSpec[] workSpecArr2 = (WorkSpec[]) list4.toArray(new WorkSpec[list4.size()]);
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Scheduler scheduler2 = (Scheduler) it2.next();
                        if (!scheduler2.isGreedy()) {
                            scheduler2.schedule(workSpecArr2);
                        }
                    }
                }
            }
        }
    }
}
