/*
 * Handles the reply to the category-order survey upload that QuestionViewModel.sendSurvey
 * enqueues. It only logs outcomes, using the view model's tag. On an error reply it may start a
 * token refresh with the view model's context, but it never re-sends the call or changes stored
 * data.
 */
package com.quametec.bit.quametec.questions;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryOrderCallback implements Callback<ResponseData> {
    final QuestionViewModel viewModel;

    CategoryOrderCallback(QuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        // Network or conversion failures end here with a log line only, and the Throwable itself
        // is not logged.
        Log.e(viewModel.tag, "OnFailure in sending category Order number");
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.isSuccessful()) {
            Log.e(viewModel.tag, "Successful in sending Category Order Number");
        } else {
            // Parses the error body as JSON with "result" and "message" fields. A missing field goes
            // to the catch and skips the refresh.
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response.errorBody().string());
                Log.e(viewModel.tag, "Fail in sending category order number");
                int result = jsonObject.getInt("result");
                String message = jsonObject.getString("message");
                Log.e(viewModel.tag, result + "   " + message);
                // The refresh runs only for the exact pair of result 0 and message "Token
                // Expired"; any other error code or wording is just logged.
                if (result == 0 && message.equals("Token Expired")) {
                    com.quametec.bit.quametec.util.TokenRefresher.refreshToken(viewModel.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
