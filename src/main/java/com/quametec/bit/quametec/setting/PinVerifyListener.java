/*
 * Checks the entered PIN against the decrypted "pin_code". On a match, after 1000 ms, it clears
 * the "lock_status" and "lock" preference files and finishes the screen. A mismatch vibrates,
 * shows the wrong-password text and resets the pad. Success is shown before the comparison and
 * withdrawn on failure.
 */
package com.quametec.bit.quametec.setting;

import android.content.Context;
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

class PinVerifyListener implements PinLockListener {
    final PinLockScreenActivity activity;

    PinVerifyListener(PinLockScreenActivity activity) {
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
        Log.d(activity.tag, "Pin changed on lock exist, new length " + pinLength);
    }

    @Override
    public void onComplete(String pin) {
        Log.d(activity.tag, "Pin complete");
        activity.pin_make.setVisibility(View.INVISIBLE);
        // Shown before decrypting, so if decrypt throws, the catch leaves the success view visible
        // and the prompt hidden.
        activity.pin_success.setVisibility(View.VISIBLE);
        try {
            String code = AesCipher.decrypt(activity.lockPreferences.getString("pin_code", ""));
            if (code.equals(pin)) {
                // The 1000 ms delay keeps the success view on screen before the data is cleared
                // and the activity closes.
                new Handler().postDelayed(() -> {
                    activity.pin_success.setVisibility(View.VISIBLE);
                    // These calls clear whole preference files named "lock_status" and "lock",
                    // removing every key in each, not single entries.
                    activity.getSharedPreferences("lock_status", Context.MODE_PRIVATE).edit().clear().apply();
                    activity.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().clear().apply();
                    activity.finish();
                }, 1000);
            } else {
                activity.pin_success.setVisibility(View.INVISIBLE);
                activity.pin_make.setVisibility(View.VISIBLE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Objects.requireNonNull(activity.vibrator).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    Objects.requireNonNull(activity.vibrator).vibrate(500);
                }

                if (!activity.appPreferences.getBoolean("m_font",true)) {
               activity.pin_make.setText(Rabbit.uni2zg(activity.getString(R.string.wrong_password)));
                } else {
                    activity.pin_make.setText(R.string.wrong_password);
                }
                // Resetting clears the entered digits so another attempt starts from empty.
                activity.pinLockView.resetPinLockView();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
