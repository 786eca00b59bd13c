/*
 * Checks an entered PIN to open the app. On completion it decrypts "pin_code" from
 * lockPreferences. On a match it starts MainActivity and finishes the lock screen. Otherwise it
 * vibrates, shows the wrong-password text and resets the pad for another try.
 */
package com.quametec.bit.quametec.setting;

import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.util.Log;
import android.view.View;

import com.andrognito.pinlockview.PinLockListener;
import com.quametec.bit.quametec.MainActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.util.AesCipher;

import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

class PinUnlockListener implements PinLockListener {
    final PinLockScreenActivity activity;

    PinUnlockListener(PinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        Log.d(activity.tag, "Pin empty");
        // Unlike the other listeners, only the prompt is restored here; pin_success keeps its
        // current visibility.
        activity.pin_make.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
        Log.d(activity.tag, "Pin changed on unlock, new length " + pinLength);
    }

    @Override
    public void onComplete(String pin) {
        Log.d(activity.tag, "Pin complete");
        // The prompt is hidden before checking and shown again only on a mismatch.
        activity.pin_make.setVisibility(View.INVISIBLE);
        try {
            // With no saved PIN the default "" is handed to decrypt. Any exception from decrypt or
            // the comparison is only printed, which leaves the prompt hidden and the pad not
            // reset.
            String pincode = AesCipher.decrypt(activity.lockPreferences.getString("pin_code", ""));
            if (pincode.equals(pin)) {
                activity.pin_success.setVisibility(View.VISIBLE);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                activity.pin_success.setVisibility(View.INVISIBLE);
                activity.pin_make.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Objects.requireNonNull(activity.vibrator).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    Objects.requireNonNull(activity.vibrator).vibrate(500);
                }
                // Whether the text goes through Rabbit.uni2zg depends on the "m_font" flag, which
                // defaults to true.
                if (!activity.appPreferences.getBoolean("m_font", true)) {
                    activity.pin_make.setText(Rabbit.uni2zg(activity.getString(R.string.wrong_password)));
                } else {
                    activity.pin_make.setText(R.string.wrong_password);
                }
                activity.pinLockView.resetPinLockView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
