/*
 * Scheduling and cancelling both get their PendingIntent from pendingIntent(), with request code 0
 * and an explicit intent for the receiver class, so the one cancelAlarm builds matches the one the
 * alarm holds. setInexactRepeating lets the system shift the alarm to batch wakeups, so a reminder
 * may come later than the chosen minute.
 */
package com.quametec.bit.quametec.dailyNotificationService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Sets and clears the daily alarm that wakes the given receiver at hour:minute. Scheduling again
 * replaces the alarm set before.
 */
public class NotificationHelper {

    public static void scheduleAlarm(Context context, Class<?> receiver, int hour, int minute) {
        // Example: at 21:30 with hour 20 and minute 0, today's 20:00:00 has passed, so the first
        // alarm is tomorrow at 20:00. With hour 22 it fires today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time already past today starts tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent(context, receiver));
    }

    public static void cancelAlarm(Context context, Class<?> receiver) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = pendingIntent(context, receiver);
        // Cancelling both the alarm and the PendingIntent removes the schedule and the stored
        // intent.
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    private static PendingIntent pendingIntent(Context context, Class<?> receiver) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
