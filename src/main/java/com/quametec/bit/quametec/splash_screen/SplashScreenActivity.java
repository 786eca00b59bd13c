/*
 * Shows the splash logo while it starts the central-link fetch and records whether the device
 * renders Myanmar text as Unicode. After 1.5 seconds it opens the PIN lock screen, the login
 * screen or the main screen, then finishes itself. linkPrefs, tag and logTag are package-private
 * because CentralLinkCallback writes the fetched links through them. The delayed routing reads
 * neither linkPrefs nor anything else the fetch writes, so it does not wait for the fetch.
 */
package com.quametec.bit.quametec.splash_screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.quametec.bit.quametec.AuthPreferences;
import com.quametec.bit.quametec.LoginSignupActivity;
import com.quametec.bit.quametec.MainActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.animation.ElasticInterpolator;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.setting.PinLockScreenActivity;
import com.quametec.bit.quametec.util.FontLoader;

public class SplashScreenActivity extends AppCompatActivity
{
    final String tag = SplashScreenActivity.class.getSimpleName();
    String logTag=SplashScreenActivity.class.getSimpleName();
    /**
     * Preferences file "sp_link". It is assigned only after loadCentralLinks has enqueued the
     * request.
     */
    SharedPreferences linkPrefs;
    private SharedPreferences myanmarPrefs;
    private SharedPreferences lockPrefs;
    AuthPreferences session;
    /**
     * Filled by ButterKnife.bind through SplashScreenActivity_ViewBinding, so it stays null until
     * that call.
     */
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // Lock screen orientation to portrait below Android Oreo
        if  (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        FacebookSdk.sdkInitialize(getApplicationContext());

        session = new AuthPreferences(this);

        // Runs before linkPrefs is assigned below; the callback touches that field only when a
        // result is delivered.
        loadCentralLinks();

        ButterKnife.bind(this);

        linkPrefs = getSharedPreferences("sp_link", MODE_PRIVATE);
        myanmarPrefs = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        lockPrefs = getSharedPreferences("lock", MODE_PRIVATE);

        // MDetect must be initialised before isUnicode is queried below.
        me.myatminsoe.mdetect.MDetect.INSTANCE.init(this);

        // Set the font based on the detection result
        if (me.myatminsoe.mdetect.MDetect.INSTANCE.isUnicode())
        {
            // "m_font" true means Unicode rendering. StationRegionsAdapter reads it with a default
            // of true and converts header text with uni2zg only when it is false. FontLoader gets
            // typeface index 0 in this branch and 1 in the other.
            myanmarPrefs.edit().putBoolean("m_font", true).apply();
            FontLoader.loadTypeface(this.getAssets(), 0);
            Log.e(tag, "0");
        }
        else
        {
            myanmarPrefs.edit().putBoolean("m_font", false).apply();
            FontLoader.loadTypeface(this.getAssets(), 1);
            Log.e(tag, "1");
        }

        // Make animation with image view
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Use custom animation interpolator to achieve the bounce effect
        ElasticInterpolator interpolator = new ElasticInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        // Must follow ButterKnife.bind above, which sets imageView.
        imageView.startAnimation(myAnim);

        // Finish splash screen
        new Handler().postDelayed(() ->
        {
            String userName = session.getGgName();
            int flag = myanmarPrefs.getInt("flag", 0);
            // A lock_status of 1 sends the user to the PIN screen whatever the login state. It
            // also stores "unlock" under the "lock" key of the same preferences file.
            if (lockPrefs.getInt("lock_status", 0) == 1)
            {
                // Go to the lock screen activity
                startActivity(new Intent(this, PinLockScreenActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                lockPrefs.edit().putString("lock", "unlock").apply();
            }
            else
            {
                // Check if user is already logged in
                if (!com.facebook.AccessToken.isCurrentAccessTokenActive() && userName==null && flag!=3)
                {
                    // Reached only when all three hold: no active Facebook access token, a null
                    // name from session.getGgName(), and a "flag" other than 3. For example, flag
                    // 3 with no token and no name still goes to MainActivity.
                    startActivity(new Intent(this, LoginSignupActivity.class));
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                else
                {
                    startActivity(new Intent(this, MainActivity.class));
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }, 1500);
    }


    /**
     * Fire-and-forget: CentralLinkCallback handles the result, and nothing in this class waits for
     * it.
     */
    public void loadCentralLinks()
    {
        ApiClient.init(this).getCentralLink()
                .enqueue(new CentralLinkCallback(this));
    }
}
