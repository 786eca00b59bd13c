// Stand-in for Firebase In-App Messaging display's layout configuration (not served): the screen
// metrics a message layout is made for.
package com.google.firebase.inappmessaging.display.internal;

import android.util.DisplayMetrics;

public class InAppMessageLayoutConfig {

    final DisplayMetrics displayMetrics;

    public InAppMessageLayoutConfig(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }
}
