/*
 * Shows a portrait PIN pad whose purpose is chosen from the stored "lock" value and whether a
 * "pin_code" is saved. onCreate binds the views, loads the profile picture according to the "flag"
 * preference, and sets the texts, converting them with Rabbit.uni2zg when "m_font" is false. It
 * then attaches one of PinUnlockListener, PinCreateListener or PinVerifyListener to the pad and
 * links the indicator dots. Each listener is given this activity, and it handles the digits that
 * are entered.
 */
package com.quametec.bit.quametec.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.bumptech.glide.Glide;
import com.quametec.bit.quametec.AuthPreferences;
import com.quametec.bit.quametec.R;

import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class PinLockScreenActivity extends AppCompatActivity {

    String tag = PinLockScreenActivity.class.getSimpleName();

    PinLockView pinLockView;
    IndicatorDots indicatorDots;

    TextView pin_make;
    TextView pin_success;

    ImageView LockView;

    /**
     * appPreferences reads the shared "sp_myanmar" file for "m_font" and "flag", while
     * lockPreferences reads the "lock" file for the lock mode and the saved "pin_code".
     */
    SharedPreferences appPreferences, lockPreferences;

    String pinInput;
    int pinAttempts;

    Vibrator vibrator;
    TextView tv_pin_detail;

    AuthPreferences profileImageStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_screen_view);

        Objects.requireNonNull(getSupportActionBar()).hide();

        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        appPreferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        lockPreferences = getSharedPreferences("lock", MODE_PRIVATE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        profileImageStore = new AuthPreferences(this);
        // With the default of true the resource text is kept, and only an explicit false converts
        // the detail text.
        if (!appPreferences.getBoolean("m_font",true)){
            tv_pin_detail.setText(Rabbit.uni2zg(getResources().getString(R.string.pin_detail)));
        }

        /*
            Profile Image
         */
        if (1 == appPreferences.getInt("flag",0)){
            // A "flag" of 1 uses getProfileURL and 2 uses getGgProfileURL; any other value,
            // including the default 0, leaves LockView as the layout set it.
            if (profileImageStore.getProfileURL() == null){
                // A null stored URL falls back to the bundled profileimage drawable.
                Glide.with(PinLockScreenActivity.this).load(R.drawable.profileimage).into(LockView);
            }else{
                String previousProfile = profileImageStore.getProfileURL();
                Glide.with(PinLockScreenActivity.this).load(previousProfile).into(LockView);
            }

        }else if (2 == appPreferences.getInt("flag",0)){
            if(profileImageStore.getGgProfileURL() == null){
                Glide.with(PinLockScreenActivity.this).load(R.drawable.profileimage).into(LockView);
            }else{
                String previousProfile = profileImageStore.getGgProfileURL();
                Glide.with(PinLockScreenActivity.this).load(previousProfile).into(LockView);
            }
        }
        // A missing "lock" key reads as "", which matches neither this branch nor the next, so the
        // pad gets no listener.
        if (lockPreferences.getString("lock","").equals("unlock")) {
            tv_pin_detail.setVisibility(View.GONE);

            if (appPreferences.getBoolean("m_font",true)){
                pin_make.setText(R.string.enter_password);
                pin_success.setText(R.string.welcome_back);
            }else {
                pin_make.setText(Rabbit.uni2zg(getString(R.string.enter_password)));
                pin_success.setText(Rabbit.uni2zg(getString(R.string.welcome_back)));
            }

            pinLockView.setPinLockListener(new PinUnlockListener(this));
            // Both branches end by linking indicatorDots, so the dots track the digits typed on
            // the pad.
            pinLockView.attachIndicatorDots(indicatorDots);
        }
        // This is tested separately from the branch above, but since the two values differ, at
        // most one of the branches runs.
        if (lockPreferences.getString("lock","").equals("lock")) {
            tv_pin_detail.setVisibility(View.VISIBLE);
            if (appPreferences.getBoolean("m_font",true)){
                pin_make.setText(getString(R.string.create_password));
            }else {
                pin_make.setText(Rabbit.uni2zg( getString(R.string.create_password)));
            }
            // An empty or missing "pin_code" means no PIN is saved yet, so the create listener is
            // used; otherwise the verify listener is used.
            if (lockPreferences.getString("pin_code","").equals("")) {
                tv_pin_detail.setVisibility(View.VISIBLE);
                pinLockView.setPinLockListener(new PinCreateListener(this));
            } else {
                // These texts overwrite the create_password text that was set just above.
                if (appPreferences.getBoolean("m_font",true)){
                    pin_make.setText(getString(R.string.disable_password));
                    pin_success.setText(getString(R.string.success_disable_password));
                }else {
                    pin_make.setText(Rabbit.uni2zg(getString(R.string.disable_password)));
                    pin_success.setText(Rabbit.uni2zg(getString(R.string.success_disable_password)));
                }

                pinLockView.setPinLockListener(new PinVerifyListener(this));
            }
            pinLockView.attachIndicatorDots(indicatorDots);
        }

    }

}
