// Stand-in for the Facebook SDK's AccessTokenTracker (facebook-core: a sign-in service that can't
// work here): from its creation on, each change of the current access token is passed to it.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {

    private static final List<AccessTokenTracker> trackers = new ArrayList<>();

    public AccessTokenTracker() {
        trackers.add(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    static void changed(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        for (AccessTokenTracker tracker : new ArrayList<>(trackers))
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
    }
}
