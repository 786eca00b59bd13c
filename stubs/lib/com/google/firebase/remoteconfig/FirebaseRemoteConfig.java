// Stand-in for Firebase Remote Config (not served). It holds the defaults it is given; with no
// remote service a fetch completes at once and brings no new values, so activating changes nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    final Map<String, Object> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null)
            instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setDefaults(Map<String, Object> defaults) {
        values.putAll(defaults);
    }

    /** Nothing remote to fetch from. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    /** A fetch brings no values here, so there is nothing to activate. */
    public boolean activateFetched() {
        return false;
    }
}
