// Stand-in for the Facebook SDK's AccessTokenTracker (facebook-core: a sign-in service that can't
// work here): from its creation on, each change of the current access token is passed to it.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class k_2 {

    private static final List<k_2> trackers = new ArrayList<>();

    public k_2() {
        trackers.add(this);
    }

    /** onCurrentAccessTokenChanged(AccessToken, AccessToken) */
    protected abstract void a(b_2 oldAccessToken, b_2 currentAccessToken);

    static void changed(b_2 oldAccessToken, b_2 currentAccessToken) {
        for (k_2 tracker : new ArrayList<>(trackers))
            tracker.a(oldAccessToken, currentAccessToken);
    }
}
