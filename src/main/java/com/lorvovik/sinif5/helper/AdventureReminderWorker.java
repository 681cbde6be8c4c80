/*
 * Posts a single adventure-path reminder when at least one of three daily tasks has no claimed
 * flag in the "adventure_path" preferences. A tap on the notification opens Games in a new task.
 */
package com.lorvovik.sinif5.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Games;

import unnamed.Assertions;
import unnamed.Worker;

/**
 * The periodic adventure reminder: while a daily task of the adventure path has not been claimed
 * today, posts a notification that opens the adventure path.
 */
public class AdventureReminderWorker extends Worker {
    /**
     * Channel id used both to create the channel and to build the notification, so the two must
     * match.
     */
    public static final String CHANNEL = "adventure_reminder";

    public AdventureReminderWorker(Context context) {
        super(context);
    }

    @Override
    public boolean doWork() {
        // Checks the context before the preferences and system services are read from it.
        Assertions.check(context);
        SharedPreferences prefs = context.getSharedPreferences("adventure_path", Context.MODE_PRIVATE);
        // Stops at the first unclaimed task, so at most one notification is posted per run,
        // whichever task triggered it.
        for (String task : new String[]{"daily_questions", "daily_wrong_fixed", "daily_subject_study"}) {
            // A missing flag reads as false, so a task never claimed counts as unclaimed.
            if (!prefs.getBoolean("claimed_" + task, false)) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel that already exists with this id leaves the existing channel
                // in place, so this is repeated on every post.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Macera Yolu", NotificationManager.IMPORTANCE_DEFAULT));
                // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions;
                // request code 0 reuses the same PendingIntent on each run.
                PendingIntent open = PendingIntent.getActivity(context, 0,
                        new Intent(context, Games.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
                // Fixed notification id 1, so a newer reminder replaces an older one instead of
                // stacking.
                manager.notify(1, new Notification.Builder(context, CHANNEL)
                        .setSmallIcon(R.drawable.adventure_icon_task)
                        .setContentTitle("Macera Yolu seni bekliyor")
                        .setContentText("Günlük görevlerini tamamla, joker kazan!")
                        .setContentIntent(open)
                        .setAutoCancel(true)
                        .build());
                return true;
            }
        }
        // When all three tasks are claimed nothing is posted, but the run still reports success.
        return true;
    }
}
