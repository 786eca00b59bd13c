// Stand-in for the Facebook SDK's FacebookException (facebook-core: a sign-in service that can't
// work here): why a login failed.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
