/*
 * Handles the reply to the initial wallet request for Initial_question_page. A successful reply
 * with result 1 stores the returned data id through the page's walletManager. Other outcomes are
 * only logged, and an error reply may start a token refresh. The page's simpleName serves as the
 * log tag.
 */
package com.quametec.bit.quametec.questions;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiWallet;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class WalletCallback implements Callback<ApiWallet> {
    final Initial_question_page page;

    WalletCallback(Initial_question_page page) {
        this.page = page;
    }

    @Override
    public void onFailure(Call<ApiWallet> call, Throwable t) {
        Log.e(this.page.simpleName, "onFailure in Initial Wallet");
    }

    @Override
    public void onResponse(Call<ApiWallet> call, Response<ApiWallet> response) {

        if (response.isSuccessful()) {
            ApiWallet wallet = response.body();
            // Result 1 is the only value that stores an id; any other result leaves walletManager
            // untouched and logs the message.
            if (wallet.getResult() == 1) {
                this.page.walletManager.setWalletRecordId(wallet.getData().getId());
            } else {
                Log.e(this.page.simpleName, wallet.getMessage());
            }
            // Runs for both results, so a result other than 1 logs its message twice.
            Log.e(this.page.simpleName, wallet.getMessage() + " Initial Wallet");
        } else {
            // Otherwise parses the error body as JSON. A missing field or unreadable body lands in
            // the catch, so no token refresh happens.
            Log.e(this.page.simpleName, "fail in Initial Wallet");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.errorBody().string());
                int result = jsonObject.getInt("result");
                String message = jsonObject.getString("message");
                Log.e(this.page.simpleName, result+"   "+message);
                if (result == 0 && message.equals("Token Expired")) {
                    // Passes the page itself, where CategoryOrderCallback passes the view model's
                    // context.
                    com.quametec.bit.quametec.util.TokenRefresher.refreshToken(this.page);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
