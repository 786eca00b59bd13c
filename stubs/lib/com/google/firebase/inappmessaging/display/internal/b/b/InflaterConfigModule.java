// Stand-in for Firebase In-App Messaging display's layout module (not served): it gives the
// application's display metrics and the layout configurations made for them.
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;
import android.util.DisplayMetrics;

import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

public class InflaterConfigModule {

    DisplayMetrics providesDisplayMetrics(Application application) {
        return application.getResources().getDisplayMetrics();
    }

    InAppMessageLayoutConfig e(DisplayMetrics displayMetrics) {
        return new InAppMessageLayoutConfig(displayMetrics);
    }

    InAppMessageLayoutConfig f(DisplayMetrics displayMetrics) {
        return new InAppMessageLayoutConfig(displayMetrics);
    }
}
