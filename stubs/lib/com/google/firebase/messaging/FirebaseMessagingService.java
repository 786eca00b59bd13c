// Stand-in for Firebase Cloud Messaging's service (not served): the base of the app's push-message
// service. With no messaging server, messages reach onMessageReceived only when handed to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
