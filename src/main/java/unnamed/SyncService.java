/*
 * Keeps one shared SyncService and schedules its sync task no sooner than 5 seconds ahead,
 * remembering when the next run is due so that later requests can be skipped.
 */
package unnamed;

import android.content.Context;

public final class SyncService extends ServiceBase {
   public static volatile SyncService instance;
   public static final Object lock = new Object();
   public Long nextScheduledSyncTimeMs;

   /**
    * The volatile field and the second null check inside the lock make racing threads build only
    * one service.
    */
   public static SyncService getInstance() {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               SyncService service = new SyncService();
               service.scheduled = false;
               service.nextScheduledSyncTimeMs = 0L;
               instance = service;
            }
         }
      }

      return instance;
   }

   public final void scheduleSync(Context context, long delayMs) {
      synchronized (ServiceBase.syncLock) {
         // An earlier pending run wins, and the call only logs. For example, with a run due at
         // now+10s, a 30s request returns, while a 3s request goes ahead and is raised to 5s. The
         // comparison uses the delay before it is raised to 5s.
         if (this.nextScheduledSyncTimeMs != 0L) {
            long scheduledTime = System.currentTimeMillis() + delayMs;
            if (scheduledTime > this.nextScheduledSyncTimeMs) {
               StringBuilder sb = new StringBuilder();
               sb.append("OSSyncService scheduleSyncTask already update scheduled nextScheduledSyncTimeMs: ");
               sb.append(this.nextScheduledSyncTimeMs);
               String message = sb.toString();
               com.onesignal.OneSignal.Log(7, message, null);
               return;
            }
         }

         if (delayMs < 5000L) {
            delayMs = 5000L;
         }

         this.scheduleTask(context, delayMs);
         long now = System.currentTimeMillis();
         // The due time is recorded only after the task has been scheduled, so the next call
         // compares against this run.
         this.nextScheduledSyncTimeMs = now + delayMs;
      }
   }
}
