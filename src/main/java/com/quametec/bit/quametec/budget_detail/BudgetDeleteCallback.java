/*
 * Handles the server's reply to a budget delete. An HTTP success with body code 200 deletes the
 * local budget row by recordId on a background thread. An HTTP error has its body parsed as JSON,
 * and an expired-token reply triggers a token refresh.
 */
package com.quametec.bit.quametec.budget_detail;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local row is deleted only after the server confirms. recordId is the budget's record id,
 * which BudgetRepository passes.
 */
class BudgetDeleteCallback implements Callback<ResponseData> {


    final BudgetRepository repository;
    final int recordId;

    BudgetDeleteCallback(BudgetRepository repository, int recordId) {
        this.repository = repository;
        this.recordId = recordId;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        Log.e(repository.tag, "Delete fragment_budget from Server is onFailure");

    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {

        if (response.isSuccessful()) {
            // Any other body code leaves the local row in place.
            if (response.body().getCode() == 200) {

                // Retrofit runs Android callbacks on the main thread, so the DAO call is handed to
                // its own executor.
                Executor executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> repository.budgetDao.deleteBudget(recordId));

                Log.e(repository.tag, "Delete fragment_budget from Server is success");
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());

                // A missing "message" or "result" key throws JSONException here, before the token
                // check, and ends in the catch below.
                Log.e(repository.tag, "Delete fragment_budget from Server is Fail " + jsonObject
                        .getString("message") + " "
                        + jsonObject.getInt("result") + " ");

                int result = jsonObject.getInt("result");
                String message = jsonObject.getString("message");


                // Only result 0 with exactly "Token Expired" refreshes the token; the delete
                // itself is not re-sent from here.
                if (result == 0) {
                    if (message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(repository.context);
                    }
                }


            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }


        }

    }
}
