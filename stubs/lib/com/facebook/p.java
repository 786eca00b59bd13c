// Stand-in for the Facebook SDK's FacebookCallback (facebook-core: a sign-in service that can't
// work here): how a login ends.
package com.facebook;

public interface p<R> {

    /** onSuccess(R) */
    void a(R result);

    void onCancel();

    /** onError(FacebookException) */
    void a(s error);
}
