// Stand-in for Google Sign-In's GoogleSignInResult (play-services-auth: a sign-in service that
// can't work here): the signed-in account, or none when the sign-in failed.
package com.google.android.gms.auth.api.signin;

public class d_2 {

    private final GoogleSignInAccount account;

    d_2(GoogleSignInAccount account) {
        this.account = account;
    }

    /** isSuccess() */
    public boolean b() {
        return account != null;
    }

    /** getSignInAccount() */
    public GoogleSignInAccount a() {
        return account;
    }
}
