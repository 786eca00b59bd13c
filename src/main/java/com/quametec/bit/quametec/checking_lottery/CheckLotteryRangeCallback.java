/*
 * Handles the reply to a lottery check over a range of numbers, which CheckLotteryRepository
 * attaches to checkLotteryRange. A successful reply with a body rebuilds the repository's
 * prizeText from the prize list and shows it in the caller's dialog, converted when the device is
 * not Unicode. An error reply shows its JSON message in a toast and a dialog and may start a token
 * refresh. A network failure, or an error body that cannot be parsed, shows no dialog.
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

class CheckLotteryRangeCallback implements retrofit2.Callback<ApiCheckLottery> {
    final CheckLotteryRepository repository;
    final AlertDialog.Builder dialogBuilder;

    CheckLotteryRangeCallback(CheckLotteryRepository repository, AlertDialog.Builder dialogBuilder) {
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
                // Emptied first; each prize then adds itself plus "\n".
                repository.prizeText = "";
                for (String one : checkResult.getPrizes()) {
                    repository.prizeText += one + "\n";
                }

                // A device that is not Unicode gets the text through Rabbit.uni2zg.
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
                // The keys "result" (int) and "message" (string) are required; if either is
                // absent, the code goes to the catch.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                int result = jObjError.getInt("result");
                message = jObjError.getString("message");

                me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(repository.context, message);

                dialogBuilder.setMessage(message).show();

                // A refresh starts only when the result is 0 and the message is exactly "Token
                // Expired".
                if (result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(repository.context);
                }

            } catch (IOException | JSONException e) {
                // Only the stack trace is printed; no dialog appears for an unreadable error body.
                e.printStackTrace();
            }
        }
    }
}
