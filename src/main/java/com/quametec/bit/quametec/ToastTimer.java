package com.quametec.bit.quametec;

import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Same behaviour as ConvertedToastTimer: onTick re-shows the toast each interval, and onFinish
 * cancels it at millisInFuture.
 */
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
