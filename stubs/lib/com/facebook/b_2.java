// Stand-in for the Facebook SDK's AccessToken (facebook-core: a sign-in service that can't work
// here): a signed-in user's token and id, and the current one, whose changes the token trackers
// are told of.
package com.facebook;

public class b_2 {

    private static b_2 current;

    final String token;
    final String userId;

    public b_2(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    /** getToken() */
    public String m() {
        return token;
    }

    /** isCurrentAccessTokenActive() */
    public static boolean o() {
        return current != null;
    }

    /** setCurrentAccessToken(AccessToken) */
    public static void a(b_2 accessToken) {
        b_2 old = current;
        current = accessToken;
        if (old != accessToken)
            k_2.changed(old, accessToken);
    }
}
