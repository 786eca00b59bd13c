package com.quametec.bit.quametec;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.login.LoginManager;

class FacebookTokenTracker extends AccessTokenTracker {

    final LoginSignupActivity activity;

    FacebookTokenTracker(LoginSignupActivity activity){
        this.activity = activity;
    }

    /**
     * Only the change to no current token is handled: the session is cleared and
     * LoginManager.getInstance().logOut() is called. oldAccessToken is not used.
     */
    @Override
    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        if (currentAccessToken == null){
            activity.userSession.clearPreferences();
            LoginManager.getInstance().logOut();
        }
    }
}
