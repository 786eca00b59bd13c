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
 * Shows the server message to the user in both branches of response.isSuccessful(); only the
 * error branch may refresh the token.
 */
class SavingLotteryResponseHandler implements Callback<ResponseData> {

    final SavingLotteryRepository repository;

    SavingLotteryResponseHandler(SavingLotteryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.isSuccessful()) {
            // on success, show the message of the ResponseData body
            ResponseData data = response.body();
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

                // A refresh needs both result 0 and this exact, case-sensitive text; any other
                // text only shows the message.
                if (result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(repository.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {

    }
}
