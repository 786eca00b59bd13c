/*
 * Handles the reply of the skip-login request from LoginSignupActivity. On success it shows the
 * server message as a long toast kept on screen by a ToastTimer. It then stores the token, user id
 * and status in the "sp_user" preferences and calls goToMain. On an error reply or a transport
 * failure it shows a connection toast chosen by the "m_font" preference. Every outcome ends by
 * dismissing the progress dialog and clearing FLAG_NOT_TOUCHABLE, so the screen accepts touches
 * again whichever path is taken.
 */
package com.quametec.bit.quametec;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.quametec.bit.quametec.api_object.ApiLogin;

import java.util.Objects;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import me.myatminsoe.mdetect.Rabbit;

class SkipUserApiCallback implements Callback<ApiLogin> {

    final LoginSignupActivity activity;

    SkipUserApiCallback(LoginSignupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiLogin> call, Response<ApiLogin> response) {
        if (response.isSuccessful()) {
            ApiLogin loginResult = response.body();
            CountDownTimer countDownTimer;
            Toast toast;
            // "m_font" defaults to true; only an explicit false sends the message through
            // Rabbit.uni2zg.
            if (!activity.myanmarPrefs.getBoolean("m_font", true)) {
                toast = Toast.makeText(activity, Rabbit.uni2zg(Objects.requireNonNull(response.body()).getMessage()), Toast.LENGTH_LONG);
                // 3000 ms in total with 1000 ms ticks: the timer re-shows the toast on each tick
                // and cancels it when it finishes.
                countDownTimer = new ToastTimer(this, 3000, 1000,toast);

            } else {
                toast = Toast.makeText(activity, Objects.requireNonNull(response.body()).getMessage(), Toast.LENGTH_LONG);
                countDownTimer = new ToastTimer(this,3000,1000,toast);

            }
            toast.show();
            countDownTimer.start();
            // Same "sp_user" keys as the regular login callback, so later screens read one session
            // format whichever login path was used.
            SharedPreferences preferences = activity.getSharedPreferences("sp_user",Context.MODE_PRIVATE);
            preferences.edit().putString("token",loginResult.getData().getToken()).apply();
            preferences.edit().putInt("user_id",loginResult.getData().getUser_id()).apply();
            preferences.edit().putString("user_type",loginResult.getData().getStatus()).apply();
            // A "new" or any other status changes only the log line; both go on to goToMain.
            if (loginResult.getData().getStatus().equals("new")){
                Log.e(activity.logTag,"skip new");
            }else{
                Log.e(activity.logTag,"skip old");
            }
            // goToMain is called before the dialog is dismissed and touches are restored at the
            // end of this method.
            activity.goToMain();
        }else{
            if (!activity.myanmarPrefs.getBoolean("m_font",true)){
                Toast.makeText(activity,"connection \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(activity,"connection \u1019\u1000\u1031\u102c\u1004\u103a\u1038\u1015\u102b",Toast.LENGTH_SHORT).show();
            }
            Log.e(activity.logTag,"skip user fail");
        }
        // Runs after both the success branch and the error branch.
        activity.progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onFailure(Call<ApiLogin> call, Throwable t) {
        // A transport failure gets the same toast and unblocking as an HTTP error, but no session
        // is written.
        if (!activity.myanmarPrefs.getBoolean("m_font",true)){
            Toast.makeText(activity,"connection \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(activity,"connection \u1019\u1000\u1031\u102c\u1004\u103a\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
        }
        Log.e(activity.logTag,"skip user on failure");
        activity.progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
