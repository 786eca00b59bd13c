// Stand-in for the Facebook SDK's app-events logger (facebook-core: a service that can't work
// here). No app event is sent anywhere.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }
}
