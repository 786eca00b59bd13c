// Stand-in for the Facebook SDK's FacebookException (facebook-core: a sign-in service that can't
// work here): why a login failed.
package com.facebook;

public class s extends RuntimeException {

    public s(String message) {
        super(message);
    }
}
