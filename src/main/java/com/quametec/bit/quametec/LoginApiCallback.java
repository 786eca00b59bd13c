/*
 * Processes the userLogin reply for LoginSignupActivity. On success it shows the server message as
 * a toast, converted with Rabbit.uni2zg when the "m_font" preference is false. It then writes
 * token, user_id and user_type to the "sp_user" preferences. An error reply is parsed as JSON with
 * "result" and "message" fields, and result 0 with "Invalid Token" triggers
 * TokenRefresher.refreshToken. Error and failure paths show a connection toast chosen by the same
 * font preference.
 */
package com.quametec.bit.quametec;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.quametec.bit.quametec.api_object.ApiLogin;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import me.myatminsoe.mdetect.Rabbit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the userLogin reply. When it is successful it stores the session and opens the given
 * intent; otherwise it reports an error.
 */
class LoginApiCallback implements Callback<ApiLogin> {

    final LoginSignupActivity activity;
    /**
     * Built by the caller; this class only starts it after a successful reply.
     */
    final Intent intent;

    LoginApiCallback(LoginSignupActivity activity,Intent intent){
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onResponse(Call<ApiLogin> call, Response<ApiLogin> response) {
        if (response.isSuccessful()) {
            // "m_font" defaults to true, so the message is converted only when the preference was
            // explicitly set to false.
            if(!activity.myanmarPrefs.getBoolean("m_font",true)){
                Toast.makeText(activity,Rabbit.uni2zg(
                        Objects.requireNonNull(response.body()).getMessage()), Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(activity, Objects.requireNonNull(response.body()).getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Three separate apply calls; "user_type" gets the status string that is tested
            // against "new" below.
            SharedPreferences preferences = activity.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
            preferences.edit().putString("token", response.body().getData().getToken()).apply();
            preferences.edit().putInt("user_id", response.body().getData().getUser_id()).apply();
            preferences.edit().putString("user_type", response.body().getData().getStatus()).apply();
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            // "new" versus any other status changes only the log line; both paths start the same
            // intent.
            if (response.body().getData().getStatus().equals("new")) {
                Log.e(activity.logTag, "google new");
            } else {
                Log.e(activity.logTag, "google old");
            }
            activity.startActivity(intent);
            // finish() removes the login screen, so pressing back from the started screen does not
            // return to it.
            activity.finish();
        } else {
            try {
                // A body that is not JSON, or that lacks "message" or "result", lands in the catch
                // below, so no refresh happens.
                JSONObject error = new JSONObject(response.errorBody().string());
                Log.e(activity.logTag, "Fail in Budget Sending " + error.getString("message") + " " + error.getInt("result") + " ");
                int statusCode = error.getInt("result");  // get status code
                String statusMessage = error.getString("message");
                // The refresh fires only for result 0 with the exact message "Invalid Token"; any
                // other error just reaches the toast below.
                if (statusCode == 0 && statusMessage.equals("Invalid Token")) {
                    TokenRefresher.refreshToken(activity);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                Log.e("error submittttttt", "post errorrrrrrr");
            }
            // The connection toast shows on every unsuccessful response, including after a
            // token refresh.
            if(!activity.myanmarPrefs.getBoolean("m_font",true))
                Toast.makeText(activity,"connection \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity,"connection \u1019\u1000\u1031\u102c\u1004\u103a\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
            Log.e("error submittttttt", "post error");


        }
    }

    @Override
    public void onFailure(Call<ApiLogin> call, Throwable t) {
        // A transport failure shows the same connection toast but neither refreshes the token nor
        // navigates.
        if(!activity.myanmarPrefs.getBoolean("m_font",true))
            Toast.makeText(activity,"connection \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity,"connection \u1019\u1000\u1031\u102c\u1004\u103a\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();

        Log.e("Error submitting", "Unable to submit post to API.");
    }
}
