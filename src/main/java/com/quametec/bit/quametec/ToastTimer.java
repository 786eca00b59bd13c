/*
 * A CountDownTimer that calls show() on the held toast at each tick and cancel() when it finishes,
 * keeping one message on screen for the timer's span.
 */
package com.quametec.bit.quametec;

import android.os.CountDownTimer;
import android.widget.Toast;

class ToastTimer extends CountDownTimer {

    final SkipUserApiCallback owner;
    final Toast toast;

    ToastTimer(SkipUserApiCallback owner, long millisInFuture, long countDownInterval,Toast toast) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.toast = toast;
    }

    @Override
    public void onFinish() {
        toast.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        toast.show();
    }
}
