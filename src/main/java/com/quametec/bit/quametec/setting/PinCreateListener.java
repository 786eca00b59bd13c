/*
 * Drives two-step PIN creation on PinLockScreenActivity. The first completed entry is held in the
 * activity's pinInput, and the pad is reset for confirmation. Later entries are compared with it.
 * On a match, the PIN is encrypted with AesCipher and saved as "pin_code". After a delay,
 * "lock_status" is set to 1 and the screen finishes. On a mismatch, the device vibrates and a
 * warning replaces the prompt. The activity's pinAttempts and pinInput carry state between
 * onComplete calls.
 */
package com.quametec.bit.quametec.setting;

import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.util.Log;
import android.view.View;

import com.andrognito.pinlockview.PinLockListener;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.util.AesCipher;

import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

class PinCreateListener implements PinLockListener {
    final PinLockScreenActivity activity;

    PinCreateListener(PinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        Log.d(activity.tag, "Pin empty");
        activity.pin_make.setVisibility(View.VISIBLE);
        activity.pin_success.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
        Log.d(activity.tag, "Pin changed on lock is Empty, new length " + pinLength);
    }
    @Override
    public void onComplete(String pin) {
        // pinAttempts is never reset here, so after a mismatch each further entry is still checked
        // against the first PIN. For entries 1234, 1243, 1234, attempts 2 and 3 take the else
        // branch, and the third matches.
        activity.pinAttempts ++;
        if(activity.pinAttempts == 1){
            activity.pinLockView.resetPinLockView();
            activity.pin_make.setVisibility(View.VISIBLE);
            activity.pin_success.setVisibility(View.INVISIBLE);
            // With "m_font" false the text is passed through Rabbit.uni2zg first. The default true
            // shows the resource string as is.
            if (!activity.appPreferences.getBoolean("m_font",true)) {
                activity.pin_make.setText(Rabbit.uni2zg(activity.getString(R.string.password_confirm)));
            } else {
                activity.pin_make.setText(activity.getString(R.string.password_confirm));
            }
            try {
                activity.pinInput = pin;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(activity.tag, "Count one");
        }else{
            // The success text is set before comparing, but pin_success only becomes visible on a
            // match.
            if (!activity.appPreferences.getBoolean("m_font",true)) {
                activity.pin_success.setText(Rabbit.uni2zg(activity.getString(R.string.success_password_create)));
            } else {
                activity.pin_success.setText(activity.getString(R.string.success_password_create));
            }
            try {
                if (activity.pinInput.equals(pin)) {
                    String code = AesCipher.encrypt(pin);
                    // Only the encrypted form is persisted. PinUnlockListener and
                    // PinVerifyListener decrypt "pin_code" to compare against input.
                    activity.lockPreferences.edit().putString("pin_code", code).apply();
                    activity.pin_make.setVisibility(View.INVISIBLE);
                    activity.pin_success.setVisibility(View.VISIBLE);
                    // The success text shows for 2000 ms; then "lock_status" is written and the
                    // screen closes.
                    new Handler().postDelayed(() -> {
                        activity.lockPreferences.edit().putInt("lock_status", 1).apply();
                        activity.finish();
                    }, 2000);
                } else {
                    activity.pin_success.setVisibility(View.INVISIBLE);
                    // VibrationEffect needs Android O or later, and older devices use the
                    // millisecond overload; both vibrate for 500 ms. If vibrator is null,
                    // requireNonNull throws into the catch, which skips the warning text and the
                    // pad reset.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Objects.requireNonNull(activity.vibrator).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        Objects.requireNonNull(activity.vibrator).vibrate(500);
                    }

                    if (!activity.appPreferences.getBoolean("m_font",true)) {
                        activity.pin_make.setText(Rabbit.uni2zg(activity.getString(R.string.password_not_equal)));
                    } else {
                        activity.pin_make.setText(R.string.password_not_equal);
                    }
                    // Clearing the entered dots lets the user try the confirmation again.
                    activity.pinLockView.resetPinLockView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(activity.tag, "Count two");
        }
    }
}
