// Stand-in for a library-internal scheduler type (WorkManager's Scheduler and the comparator and
// hourly job the first commit reach under this one name). Nothing here has work to do.
package unnamed;

import java.util.Comparator;

public class Scheduler implements Comparator {
    public boolean isGreedy() {
        return false;
    }

    public void schedule(WorkSpec... specs) {
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }

    public void run(Object argument) {
    }
}
