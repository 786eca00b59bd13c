// Stand-in for Firebase In-App Messaging display's layout module (not served): it gives the
// application's display metrics and the layout configurations made for them.
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;
import android.util.DisplayMetrics;

import com.google.firebase.inappmessaging.display.internal.n;

public class f_2 {

    DisplayMetrics a(Application application) {
        return application.getResources().getDisplayMetrics();
    }

    n e(DisplayMetrics displayMetrics) {
        return new n(displayMetrics);
    }

    n f(DisplayMetrics displayMetrics) {
        return new n(displayMetrics);
    }
}
