package com.quametec.bit.quametec;

import com.facebook.b_2;
import com.facebook.k_2;

class CurrentProfileTracker extends k_2
{
    final LoginSignupActivity activity;
    CurrentProfileTracker(LoginSignupActivity loginActivity) {

        activity = loginActivity;
    }
    @Override
    protected void a(b_2 oldValue, b_2 currentValue) {

    }
}
