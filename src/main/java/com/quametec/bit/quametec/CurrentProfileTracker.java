/*
 * Follows Facebook access-token changes for a LoginSignupActivity it keeps, though its change
 * callback does nothing.
 */
package com.quametec.bit.quametec;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

class CurrentProfileTracker extends AccessTokenTracker
{
    final LoginSignupActivity activity;
    CurrentProfileTracker(LoginSignupActivity loginActivity) {

        activity = loginActivity;
    }
    @Override
    protected void onCurrentAccessTokenChanged(AccessToken oldValue, AccessToken currentValue) {

    }
}
