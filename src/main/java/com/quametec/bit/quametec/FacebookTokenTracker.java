package com.quametec.bit.quametec;

import com.facebook.b_2;
import com.facebook.k_2;
import com.facebook.login.LoginManager;

class FacebookTokenTracker extends k_2 {

    final LoginSignupActivity activity;

    FacebookTokenTracker(LoginSignupActivity activity){
        this.activity = activity;
    }

    /**
     * Only the change to no current token is handled: the session is cleared and
     * LoginManager.getInstance().logOut() is called. oldAccessToken is not used.
     */
    @Override
    protected void a(b_2 oldAccessToken, b_2 currentAccessToken) {
        if (currentAccessToken == null){
            activity.userSession.clearPreferences();
            LoginManager.getInstance().logOut();
        }
    }
}
