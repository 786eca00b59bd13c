/*
 * Handles the reply to a single-number lottery check, which CheckLotteryRepository attaches to
 * checkLotteryNumber. A successful reply with a body fills the repository's shared prizeText and
 * shows it, converted when the device is not Unicode. An error reply shows its JSON message in a
 * toast and a dialog and may start a token refresh. A network failure is logged under the
 * repository's tag. An error body that cannot be read or parsed only prints a stack trace, with no
 * dialog.
 */
package com.quametec.bit.quametec.checking_lottery;

import android.app.AlertDialog;
import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiCheckLottery;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;

import retrofit2.Response;

import me.myatminsoe.mdetect.MDetect;

import org.json.JSONException;
import org.json.JSONObject;

class CheckLotteryLoggingCallback implements retrofit2.Callback<ApiCheckLottery> {
    final CheckLotteryRepository repository;
    final AlertDialog.Builder dialogBuilder;

    CheckLotteryLoggingCallback(CheckLotteryRepository repository, AlertDialog.Builder dialogBuilder) {
        this.repository = repository;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onFailure(retrofit2.Call<ApiCheckLottery> call, Throwable t) {
        // The log entry is the only output for a call that got no HTTP reply.
        Log.e(repository.tag, "onfailure");
    }

    @Override
    public void onResponse(retrofit2.Call<ApiCheckLottery> call, Response<ApiCheckLottery> response) {
        String mLTextReturned;
        if (response.isSuccessful()) {
            ApiCheckLottery checkResult = response.body();

            if (checkResult != null) {
                // Cleared before appending, so only this reply's prizes remain, each followed by a
                // newline.
                repository.prizeText = "";
                for (String one : checkResult.getPrizes()) {
                    repository.prizeText += one + "\n";
                }

                // When the device is not Unicode, the text goes through Rabbit.uni2zg first.
                if (MDetect.INSTANCE.isUnicode()) {
                    dialogBuilder.setMessage(repository.prizeText).show();
                } else {
                    mLTextReturned = me.myatminsoe.mdetect.Rabbit.uni2zg(repository.prizeText);
                    dialogBuilder.setMessage(mLTextReturned).show();
                }
            }
        } else {
            String message;
            try {
                // The body must be JSON with an int "result" and a string "message". A missing key
                // or a non-JSON body throws JSONException into the catch below.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                int result = jObjError.getInt("result");
                message = jObjError.getString("message");

                me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(repository.context, message);

                dialogBuilder.setMessage(message).show();

                // Only result 0 together with exactly "Token Expired" refreshes the token.
                if (result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(repository.context);
                }

            } catch (IOException | JSONException e) {
                // A failed read or parse prints the trace only. Unlike CheckLotteryCallback, this
                // class does not fall back to the status message.
                e.printStackTrace();
            }
        }
    }
}
