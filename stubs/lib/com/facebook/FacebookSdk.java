// Stand-in for the Facebook SDK's set-up (facebook-core: a sign-in and sharing service that can't
// work here). There is no Facebook service to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
