// Stand-in for Google Play services' PendingResult (play-services-base, not in the build): a
// result that is already there, handed to the callback as soon as one is set.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
