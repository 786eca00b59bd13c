/*
 * Handles the reply to the alphabet-range save that SavingLotteryRepository enqueues. On an HTTP
 * success it logs and toasts the message of the parsed ResponseData. On an HTTP error it parses
 * the raw error body as JSON, then logs and toasts its message, and calls TokenRefresher when the
 * server reports an expired token. Context and log tag come from the repository passed in, and
 * onFailure ignores transport errors.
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

class SavingLotteryLoggingResponseHandler implements Callback<ResponseData> {

    final SavingLotteryRepository repository;

    SavingLotteryLoggingResponseHandler(SavingLotteryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.isSuccessful()) {
            // on success, show the message of the ResponseData body
            ResponseData data = response.body();
            // The body can be null even on success, and then nothing is shown.
            if (data != null) {
                Log.e(repository.logTag, "True");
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

                // Both conditions must hold, so result 0 with any other message only toasts; the
                // failed save itself is not resent here.
                if (result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(repository.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transport failures such as no connection or a timeout end here with no log and no toast.
     */
    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {

    }
}
