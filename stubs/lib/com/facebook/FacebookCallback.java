// Stand-in for the Facebook SDK's FacebookCallback (facebook-core: a sign-in service that can't
// work here): how a login ends.
package com.facebook;

public interface FacebookCallback<R> {

    void onSuccess(R result);

    void onCancel();

    void onError(FacebookException error);
}
