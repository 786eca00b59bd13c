package com.quametec.bit.quametec.saving_lottery;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;

import m.E;
import m.b_2;
import m.d_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same handling as the other saving handlers, plus a "True" log line when a body arrives on
 * success.
 */
class SavingLotteryLoggingResponseHandler implements d_2<ResponseData> {

    final SavingLotteryRepository repository;

    SavingLotteryLoggingResponseHandler(SavingLotteryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void a(b_2<ResponseData> call, E<ResponseData> response) {
        if (response.d()) {
            // on success, show the message of the ResponseData body
            ResponseData data = response.a();
            if (data != null) {
                // Logged only for a non-null body, so a null body on success leaves no trace.
                Log.e(repository.logTag, "True");
                me.myatminsoe.mdetect.b_2.b.a(repository.context, data.getMessage());
            }
        } else {
            try {
                // error body sent by the server, read as a string
                JSONObject jsonObject = new JSONObject(response.c().E());
                // Both keys are first read here, so a missing "message" or "result" throws before
                // anything is shown.
                Log.e(repository.logTag, "Fail in Saving Lottery "
                        + jsonObject.getString("message") + " "
                        + jsonObject.getInt("result") + " "
                );
                int result = jsonObject.getInt("result");
                String message = jsonObject.getString("message");
                me.myatminsoe.mdetect.b_2.b.a(repository.context, message);

                // The token is refreshed only when result is 0 and the message matches exactly.
                if (result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(repository.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b_2<ResponseData> call, Throwable t) {

    }
}
