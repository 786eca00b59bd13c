/*
 * Handles the server's reply to a lottery check over a range of letters and shows the result in
 * the dialog the caller built; CheckLotteryRepository attaches it to checkLotteryByAlphabet. On a
 * successful reply with a body, the prize strings are joined into the repository's shared
 * prizeText and shown. On an error reply, the JSON error body's message is shown in a toast and in
 * the dialog, and a "Token Expired" message with result 0 starts a token refresh. A network
 * failure with no HTTP reply produces no output here.
 */
package com.quametec.bit.quametec.checking_lottery;

import android.app.AlertDialog;

import com.quametec.bit.quametec.api_object.ApiCheckLottery;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;

import retrofit2.Response;

import me.myatminsoe.mdetect.MDetect;

import org.json.JSONException;
import org.json.JSONObject;

class CheckLotteryCallback implements retrofit2.Callback<ApiCheckLottery> {
    /**
     * Shared with the other callbacks. prizeText is overwritten on each successful reply, and
     * context is used for the toast and the token refresh.
     */
    final CheckLotteryRepository repository;
    final AlertDialog.Builder dialogBuilder;

    CheckLotteryCallback(CheckLotteryRepository repository, AlertDialog.Builder dialogBuilder) {
        this.repository = repository;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onFailure(retrofit2.Call<ApiCheckLottery> call, Throwable t) {

    }

    @Override
    public void onResponse(retrofit2.Call<ApiCheckLottery> call, Response<ApiCheckLottery> response) {
        String mLTextReturned;
        if (response.isSuccessful()) {
            ApiCheckLottery checkResult = response.body();

            if (checkResult != null) {
                // Reset first so prizes from an earlier check don't carry over; for example,
                // prizes "A" and "B" give "A\nB\n", with a trailing newline.
                repository.prizeText = "";
                for (String one : checkResult.getPrizes()) {
                    repository.prizeText += one + "\n";
                }

                // When MDetect says the device does not render Unicode, the text is passed through
                // Rabbit.uni2zg before it is shown.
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
                // The error body must parse as JSON with an int "result" and a string "message".
                // Otherwise the dialog shows the reply's status message.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                int result = jObjError.getInt("result");
                message = jObjError.getString("message");

                // The same message goes to both a short toast and the dialog.
                me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(repository.context, message);

                dialogBuilder.setMessage(message).show();

                // Only this exact pair starts a refresh; any other error just shows its message.
                if (result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(repository.context);
                }

            } catch (IOException | JSONException e) {
                e.printStackTrace();
                dialogBuilder.setMessage(response.message()).show();
            }
        }
    }
}
