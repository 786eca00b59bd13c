// Stand-in for the Facebook SDK's LoginResult (facebook-login: a sign-in service that can't work
// here): the access token a login gave.
package com.facebook.login;

import com.facebook.b_2;

public class K {

    private final b_2 accessToken;

    K(b_2 accessToken) {
        this.accessToken = accessToken;
    }

    /** getAccessToken() */
    public b_2 a() {
        return accessToken;
    }
}
