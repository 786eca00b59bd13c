/*
 * Handles the result of an asynchronous request for the latest lottery data and writes it into the
 * views and adapter of the LotteryActivity it was built with. For a successful response whose body
 * has code 200, it gives the user's ticket list to the adapter, shows or hides the empty-list view
 * and shows the draw time. It then splits the top prize code into single characters spread over
 * two letter views and six digit views. An error response is read as JSON and may start a token
 * refresh. Both onFailure and the end of onResponse turn off the swipe-refresh spinner.
 */
package com.quametec.bit.quametec.lottery;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.quametec.bit.quametec.api_object.ApiLatestLottery;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class LatestLotteryCallback implements Callback<ApiLatestLottery> {

    /**
     * Every log tag, view, adapter and preference this callback touches is read through this one
     * activity reference.
     */
    final LotteryActivity activity;

    LatestLotteryCallback(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiLatestLottery> call, Throwable t) {
        // Called when no HTTP response arrived at all; only the message is logged, and the spinner
        // is the only view that changes.
        Log.e(activity.tag, "Lottery is onfailure " + t.getMessage());
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Views are filled only when isSuccessful() holds, the body is non-null and its code is 200. A
     * non-200 code is only logged and leaves every view as it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<ApiLatestLottery> call, Response<ApiLatestLottery> response) {
        // isSuccessful() holds for HTTP status codes 200 to 299; any other status goes to the
        // error-body branch below.
        if (response.isSuccessful()) {
            Log.d("Success", "You have Successfully Get" );
            ApiLatestLottery apiLatestLottery = response.body();
            // A successful response with a null body skips every view update but still reaches the
            // spinner reset at the end.
            if (apiLatestLottery != null) {
                if (apiLatestLottery.getCode() != 200) {
                    Log.e(activity.tag, "Lottery is result 0");
                } else {


                    activity.adapter.setUserLotteries(apiLatestLottery.getUserLotteries());
                    // the empty-list text shows only while the user has no saved ticket of this kind
                    activity.Emptylinear.setVisibility(apiLatestLottery.getUserLotteries().isEmpty() ? View.VISIBLE : View.GONE);
                    ApiLatestLottery.MaxPrice maxPrice = apiLatestLottery.getMaxPrice();
                    // The alphabet is trimmed of surrounding whitespace but the number is appended
                    // as it is, so an alphabet of " K " and a number of 123456 give the code
                    // "K123456".
                    String prizeCode = maxPrice.getAlphabet().trim() + maxPrice.getNumber();
                    // a blank element 0, then one element per character of the prize code
                    String[] values = (" " + prizeCode).split("");
                    // The "m_font" preference, true when never stored, chooses which of two fixed
                    // suffix strings follows the bracketed draw time; both branches first pass the
                    // time through DigitConverter.toMyanmarDigits.
                    if(activity.sharedPreferences.getBoolean("m_font",true)) {
                        activity.tv_time.setText("(" +
                            DigitConverter.toMyanmarDigits(String.valueOf(apiLatestLottery.getMaxPrice().getTime()))
                            + ") \u1000\u103c\u102d\u1019\u103a\u1019\u103c\u1031\u102c\u1000\u103a");
                    }else{
                        activity.tv_time.setText("(" + DigitConverter.toMyanmarDigits(String.valueOf(apiLatestLottery.getMaxPrice().getTime())) + ") \u1080\u1000\u102d\u1019\u1039\u1031\u103b\u1019\u102c\u1000\u1039");
                    }
                    // The array has one more element than the prize code has characters. A
                    // seven-character code such as "K123456" gives eight elements, so values[1] is
                    // the single letter, tv_alpha1 shows a dash, and values[2] to values[7] fill
                    // the six digit views. An eight-character code gives nine elements and fills
                    // both letter views. Any other length leaves all eight prize views unchanged.
                    if (values.length == 8) {
                        activity.tv_alpha1.setText("-");
                        activity.tv_alpha2.setText(values[1]);
                        activity.tv_num1.setText(DigitConverter.toMyanmarDigits(values[2]));
                        activity.tv_num2.setText(DigitConverter.toMyanmarDigits(values[3]));
                        activity.tv_num3.setText(DigitConverter.toMyanmarDigits(values[4]));
                        activity.tv_num4.setText(DigitConverter.toMyanmarDigits(values[5]));
                        activity.tv_num5.setText(DigitConverter.toMyanmarDigits(values[6]));
                        activity.tv_num6.setText(DigitConverter.toMyanmarDigits(values[7]));
                    } else if (values.length == 9) {
                        activity.tv_alpha1.setText(values[1]);
                        activity.tv_alpha2.setText(values[2]);
                        activity.tv_num1.setText(DigitConverter.toMyanmarDigits(values[3]));
                        activity.tv_num2.setText(DigitConverter.toMyanmarDigits(values[4]));
                        activity.tv_num3.setText(DigitConverter.toMyanmarDigits(values[5]));
                        activity.tv_num4.setText(DigitConverter.toMyanmarDigits(values[6]));
                        activity.tv_num5.setText(DigitConverter.toMyanmarDigits(values[7]));
                        activity.tv_num6.setText(DigitConverter.toMyanmarDigits(values[8]));
                    }
                    activity.adapter.setUserLotteries(apiLatestLottery.getUserLotteries());
                }


            }
        } else {
            Log.d("Fail", "You Got Failure" );
            try {
                // The error body is read as a JSON object with an integer "result" and a string
                // "message"; a body that cannot be read or parsed lands in the catch below, where
                // it is only printed.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Log.e(activity.tag, "Fail in Getting latest lottery " + jsonObject.getString("message") + " " + jsonObject.getInt("result") + " ");
                int errorCode = jsonObject.getInt("result");
                String errorReason = jsonObject.getString("message");
                // A token refresh starts only for result 0 together with the exact message "Token
                // Expired"; this callback does not send the lottery request again itself.
                if (errorCode == 0 && errorReason.equals("Token Expired")) {
                    TokenRefresher.refreshToken(activity);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached after the success and error branches alike, including a null body or a non-200
        // code, so the pull-to-refresh indicator stops in those cases too.
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
