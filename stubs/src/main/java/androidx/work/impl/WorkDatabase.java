// Stand-in for WorkManager WorkDatabase.
package androidx.work.impl;

import unnamed.WorkSpecDao;

public final class WorkDatabase {
    public WorkSpecDao workSpecDao() {
        // Gives null here, unlike the real WorkDatabase, which returns its DAO.
        return null;
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
