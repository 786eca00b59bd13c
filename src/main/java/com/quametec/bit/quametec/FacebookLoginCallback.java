package com.quametec.bit.quametec;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;

/**
 * Handles the login result for LoginSignupActivity, writing what it learns straight into the
 * activity's fields and session.
 */
class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final LoginSignupActivity activity;

    FacebookLoginCallback(LoginSignupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        // The token's getToken() value is saved to the session before the profile request is sent, so it
        // is stored even if that request never completes.
        final AccessToken token = result.getAccessToken();
        activity.userSession.saveFbAccessToken(token.getToken());
        final Intent intent = new Intent(activity,MainActivity.class);
        Bundle parameters = new Bundle();
        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), (object, response) -> {
            try {
                activity.userId = object.getString("id");
                // The picture URL is built only from "id"; a missing "id" throws JSONException and
                // skips everything below. userToken is saved as this URL string.
                activity.profileUrl = new URL("https://graph.facebook.com/" + activity.userId + "/picture?type=large");
                activity.userToken = activity.profileUrl.toString();
                // A missing name or email leaves whatever value the activity already held; neither
                // field is cleared.
                if (object.has("name")){
                    activity.userName = object.getString("name");
                }
                if (object.has("email")) {
                    activity.userEmail = object.getString("email");
                }
                Log.e("first", "OnCompleted");
                activity.userSession.saveProfile(activity.userName,activity.userEmail,activity.userToken);

                // The device id is only read when the phone state permission was granted
                TelephonyManager manager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
                // deviceId stays empty when READ_PHONE_STATE is not granted, and that empty
                // string is what userLogin receives.
                String deviceId="";
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    Log.e(activity.logTag,"TEST");
                }else{
                    deviceId = manager.getDeviceId();
                }

                activity.apiService.userLogin(activity.userName,activity.userEmail,activity.userId,"facebook",2,deviceId,activity.fontCode)
                        .enqueue(new ApiLoginCallback(this,intent));

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Runs after the try whether parsing succeeded or not, so "flag" becomes 1 even when
            // userLogin was never called.
            activity.myanmarPrefs.edit().putInt("flag",1).apply();

        });
        // Asks for exactly id, name and email, the three keys the callback above reads.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
        Log.e("TAG", "SUCCESS");

    }

    @Override
    public void onCancel() {
        Log.d("TAG", "Login attempt cancelled.");
    }

    @Override
    public void onError(FacebookException error) {
        error.printStackTrace();
        Log.d("TAG", "Login attempt failed.");
        activity.initAuthListener();
    }
}
