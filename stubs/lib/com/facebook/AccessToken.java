// Stand-in for the Facebook SDK's AccessToken (facebook-core: a sign-in service that can't work
// here): a signed-in user's token and id, and the current one, whose changes the token trackers
// are told of.
package com.facebook;

public class AccessToken {

    private static AccessToken current;

    final String token;
    final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public static boolean isCurrentAccessTokenActive() {
        return current != null;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = current;
        current = accessToken;
        if (old != accessToken)
            AccessTokenTracker.changed(old, accessToken);
    }
}
