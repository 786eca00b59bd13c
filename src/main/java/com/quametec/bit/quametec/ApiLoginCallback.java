/*
 * Handles the Retrofit reply to a login request that returns ApiLogin, showing messages on the
 * activity held by the FacebookLoginCallback it is built with. On success it shows the server
 * message, stores the token, user id and status in the "sp_user" preferences, starts the intent it
 * was given and finishes that activity. A failed reply or a network failure only shows toasts and
 * writes to the log. Retrofit runs these callbacks on Android's main thread, which is why they can
 * show Toasts directly.
 */
package com.quametec.bit.quametec;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.quametec.bit.quametec.api_object.ApiLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.myatminsoe.mdetect.Rabbit;

class ApiLoginCallback implements Callback<ApiLogin> {

    /**
     * Gives access to the activity, with its myanmarPrefs and logTag, for every toast, log line
     * and screen change below.
     */
    final FacebookLoginCallback parent;
    final Intent intent;

    ApiLoginCallback(FacebookLoginCallback callback, Intent mainIntent) {
        parent = callback;
        intent = mainIntent;
    }
    @Override
    public void onFailure(Call<ApiLogin> call, Throwable t) {
        // The m_font flag in myanmarPrefs picks which of the two literal texts is shown: false
        // picks the first, and true picks the second, which is also the choice when the flag was
        // never saved.
        Toast.makeText(parent.activity, (!parent.activity.myanmarPrefs.getBoolean("m_font",true)? "connection \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b" :"connection \u1019\u1000\u1031\u102c\u1004\u103a\u1038\u1015\u102b"),
                Toast.LENGTH_SHORT).show();
        Log.e("Error submitting", "Unable to submit post to API.");
    }

    @Override
    public void onResponse(Call<ApiLogin> call, Response<ApiLogin> response) {
        Log.e(parent.activity.logTag,"Something Else");
        if (response.isSuccessful()) {
            Log.e("submitting to sever", "post submitted to API." + response.body().getMessage());
            // When m_font is false the server message goes through Rabbit.uni2zg before display;
            // otherwise it is shown as received.
            Toast.makeText(parent.activity, (!parent.activity.myanmarPrefs.getBoolean("m_font",true)? Rabbit.uni2zg(response.body().getMessage()):response.body().getMessage()),
                    Toast.LENGTH_SHORT).show();
            // Each key gets its own edit and apply, so the three writes are queued one after
            // another and reach disk asynchronously.
            SharedPreferences userPrefs = parent.activity.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
            userPrefs.edit().putString("token", response.body().getData().getToken()).apply();
            userPrefs.edit().putInt("user_id", response.body().getData().getUser_id()).apply();
            // The status is saved as user_type and is also the value the branch below tests.
            userPrefs.edit().putString("user_type",response.body().getData().getStatus()).apply();
            // Both branches start the same intent; only a "new" status adds the slide-in
            // animation.
            if (response.body().getData().getStatus().equals("new")) {
                Log.e(parent.activity.logTag,"facebook new");
                parent.activity.startActivity(intent);
                parent.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
            else {
                Log.e(parent.activity.logTag,"facebook old");
                parent.activity.startActivity(intent);
            }
            // Finishing removes the login screen from the back stack, so Back from the next screen
            // does not return to it.
            parent.activity.finish();
        }
        else {
            // An error reply has no body to read: its status message is shown.
            Toast.makeText(parent.activity, (!parent.activity.myanmarPrefs.getBoolean("m_font",true)? Rabbit.uni2zg(response.message()):response.message()),
                    Toast.LENGTH_SHORT).show();
            Toast.makeText(parent.activity, (!parent.activity.myanmarPrefs.getBoolean("m_font",true)? "connection \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b" :"connection \u1019\u1000\u1031\u102c\u1004\u103a\u1038\u1015\u102b"),
                    Toast.LENGTH_SHORT).show();
            Log.e("error submit", "post error");
        }
    }
}
