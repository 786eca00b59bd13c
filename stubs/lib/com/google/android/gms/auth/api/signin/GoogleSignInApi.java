// Stand-in for Google Sign-In's GoogleSignInApi (play-services-auth: a sign-in service that can't
// work here). The sign-in intent asks for a Google account; the account comes back in the result
// intent's extras "id", "email", "displayName" and "photoUrl". A result with no account (the
// sign-in cancelled or failed) is a failed sign-in. Signing out succeeds at once.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null)
            return new GoogleSignInResult(null);
        String photoUrl = data.getStringExtra("photoUrl");
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
                data.getStringExtra("displayName"), photoUrl == null ? null : Uri.parse(photoUrl)));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
