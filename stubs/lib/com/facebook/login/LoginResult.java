// Stand-in for the Facebook SDK's LoginResult (facebook-login: a sign-in service that can't work
// here): the access token a login gave.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
