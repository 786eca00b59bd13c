package com.quametec.bit.quametec.util;

import android.content.Context;
import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiRefreshToken;
import com.quametec.bit.quametec.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Called where a reply says "Token Expired": asks the server for a new token in place of the stored
 * one and saves it under "token" in "sp_user", where the next ApiClient.init reads it. The failed
 * request is not repeated.
 */
public class TokenRefresher {

    public static void refreshToken(Context context) {
        Context appContext = context.getApplicationContext();
        ApiClient.init(appContext).refreshToken().enqueue(new Callback<ApiRefreshToken>() {
            @Override
            public void onResponse(Call<ApiRefreshToken> call, Response<ApiRefreshToken> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
                    appContext.getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit()
                            .putString("token", response.body().getData().getToken()).apply();
                } else {
                    Log.e("TokenRefresher", "Token refresh refused: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiRefreshToken> call, Throwable t) {
                Log.e("TokenRefresher", "Token refresh failed", t);
            }
        });
    }
}
