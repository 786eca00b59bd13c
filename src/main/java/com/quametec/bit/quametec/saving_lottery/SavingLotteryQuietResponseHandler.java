/*
 * Handles the reply to the number-range save that SavingLotteryRepository enqueues, taking its
 * context and log tag from that repository. The success branch toasts the body message without
 * logging. The error branch parses the raw error body as JSON, logs and toasts its message, and
 * may refresh the token. Network failures reach onFailure, which does nothing.
 */
package com.quametec.bit.quametec.saving_lottery;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the range save. It shows the server message on either branch of
 * response.isSuccessful() and logs only on error.
 */
class SavingLotteryQuietResponseHandler implements Callback<ResponseData> {

    final SavingLotteryRepository repository;

    SavingLotteryQuietResponseHandler(SavingLotteryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.isSuccessful()) {
            // on success, show the message of the ResponseData body
            ResponseData data = response.body();
            // A null body on success shows nothing.
            if (data != null) {
                me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(repository.context, data.getMessage());
            }
        } else {
            try {
                // error body sent by the server, read as a string
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Log.e(repository.logTag, "Fail in Saving Lottery "
                        + jsonObject.getString("message") + " "
                        + jsonObject.getInt("result") + " "
                );
                int result = jsonObject.getInt("result");
                String message = jsonObject.getString("message");
                me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(repository.context, message);

                // The refresh needs result 0 and exactly the text "Token Expired"; the save is not
                // retried afterwards.
                if (result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(repository.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transport failures give no feedback to the user.
     */
    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {

    }
}
