/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * LotteryActivity. onMessageReceived copies the payload values into instance fields, fetches any
 * image through downloadBitmap and hands the result to showNotification. showNotification then
 * sets up the channel, the pending intent and the notification itself. The kind field is state
 * shared between the two: onMessageReceived writes it and showNotification copies it into the
 * intent, so it has to be assigned before showNotification runs.
 */
package com.quametec.bit.quametec.firebase_noti;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.lottery.LotteryActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

@SuppressLint("Registered")
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * These hold the values of the message being handled, and each incoming message overwrites
     * them. showNotification takes title, body and the bitmap as arguments rather than reading
     * these fields.
     */
    String title, body,  imageUrl;
    Bitmap notificationImage;
    /** The lottery the message is about, "500_lotteries" or "1000_lotteries" as the home grid sends; any other opens the 1000 one. */
    String kind;
    /**
     * Default notification sound, resolved once per service instance. The builder's sound applies
     * only below Android 8; from Android 8 the channel's sound is used.
     */
    final Uri notificationSound =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Posts under channel "QuameTec_channel" with the fixed id 1000, so each new notification
     * replaces the one still showing.
     */
    private void showNotification(String title, String body, Bitmap notificationImage) {
        // With CLEAR_TOP, if LotteryActivity is already in the task, the activities above it are
        // closed instead of a second copy being stacked on top.
        Intent intent = new Intent(this, LotteryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("kind", kind);
        // FLAG_ONE_SHOT lets this pending intent fire only once. A later notification builds a new
        // one; FLAG_UPDATE_CURRENT gives one still unsent the latest kind.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // Vibration timings in milliseconds: start after 0, vibrate 1000, pause 500, vibrate 1000.
        long[] pattern = {0, 1000, 500, 1000};
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8. Creating a channel whose id already
        // exists keeps its earlier importance, light and vibration settings, so a change to these
        // values reaches only installs that have not created the channel yet.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("QuameTec_channel", "Your Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(pattern);
            notificationChannel.enableVibration(true);
            Objects.requireNonNull(notificationManager).createNotificationChannel(notificationChannel);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.getNotificationChannel("QuameTec_channel").canBypassDnd();
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "QuameTec_channel");
        // A downloaded bitmap serves as both the large icon and the expanded big picture. A null
        // bitmap gives a plain text notification with the same title and body.
        if (notificationImage != null) {
            notificationBuilder.setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setLargeIcon(notificationImage);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(notificationImage);
            notificationBuilder.setStyle(bigPictureStyle);
        } else {
            notificationBuilder.setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body);
        }
        notificationBuilder.setSmallIcon(R.mipmap.logo);
        notificationBuilder.setSound(notificationSound);
        notificationBuilder.setWhen(System.currentTimeMillis());
        // Below Android 8 this priority decides how prominently the notification appears; from
        // Android 8 the channel's IMPORTANCE_HIGH does.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);
        Objects.requireNonNull(notificationManager).notify(1000, notificationBuilder.build());
    }
    /**
     * Opens an HTTP connection to the given URL and decodes the response into a bitmap. A null or
     * malformed URL, a network error or a decode exception is caught and returns null.
     * BitmapFactory itself also returns null for data it cannot decode, so callers must handle a
     * null result.
     */
    private Bitmap downloadBitmap(String image) {
        try {
            URL url = new URL(image);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The try-with-resources closes the stream, and the finally block disconnects, whether
            // decoding succeeds or throws.
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data payload: reads the keys "title", "body", "image" and "kind", and a missing key
        // yields null. A null image URL makes downloadBitmap return null, so the notification
        // falls back to text only.
        if (remoteMessage.getData().size() > 0) {
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("body");
            imageUrl = remoteMessage.getData().get("image");
            kind = remoteMessage.getData().get("kind");
            notificationImage = downloadBitmap(imageUrl);

            showNotification(title, body,notificationImage);
        }
        // Notification payload, which Firebase delivers here only while the app is in the
        // foreground. Passing null to downloadBitmap yields null, so this notification has no
        // image. If a message carries both payloads, both branches run, and this second
        // notification replaces the first because it is posted under the same id.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            notificationImage = downloadBitmap(null);

            showNotification(title, body,notificationImage);
        }
    }
}
