/*
 * Builds and posts the reminder each time the alarm broadcast arrives, without reading anything
 * from the incoming intent. On Android 8.0 and later the channel is created first because
 * notifications there need one, and calling this again with the same id does not add a second
 * channel.
 */
package com.quametec.bit.quametec.dailyNotificationService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quametec.bit.quametec.R;

/**
 * Woken by the daily alarm: reminds the user of the budget's daily usage. A tap opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("QuameTec_channel", "Your Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_IMMUTABLE stops the wrapped launch intent from being changed by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "QuameTec_channel")
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(context.getString(R.string.budget_Notification_Title))
                .setContentText(context.getString(R.string.budget_daily_usage))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id 1001 makes each day's reminder replace the previous one instead of
        // stacking, and setAutoCancel removes it once it is tapped.
        notificationManager.notify(1001, builder.build());
    }
}
