/*
 * Handles the server's reply to a budget delete request from BudgetRepository.deleteBudget. An
 * HTTP success whose body code is 200 removes the local row by record id on a background thread.
 * An HTTP error body is parsed as JSON, and a "Token Expired" message with result 0 triggers a
 * token refresh. Transport failures are only logged.
 */
package com.quametec.bit.quametec.budget;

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
 * Keeps the repository and the budget's record id so the local row is removed only once the
 * server has answered.
 */
class DeleteBudgetCallback implements Callback<ResponseData> {

    final BudgetRepository repository;
    final int recordId;

    DeleteBudgetCallback(BudgetRepository repository, int recordId) {
        this.repository = repository;
        this.recordId = recordId;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.isSuccessful()) {
            // A successful HTTP status with any body code other than 200 leaves the local row
            // marked deleted but in place.
            if (response.body().getCode() == 200) {
                Executor executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> repository.budgetDao.deleteBudget(recordId));
                Log.e(repository.tag, "Delete fragment_budget from Server is success");

            }
        } else {
            try {
                // A missing "message" or "result" key, or a body that is not JSON, throws
                // JSONException. That exception is caught below and only printed.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                String message = jsonObject.getString("message");
                int result = jsonObject.getInt("result");
                Log.e(repository.tag, "Delete fragment_budget from Server is Fail " + message + " " + result + " ");

                // The token is refreshed, but this delete is not retried, so the row waits for a
                // later delete attempt.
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
        // On transport failure the local row stays marked deleted and is not removed.
        Log.e(repository.tag, "Delete fragment_budget from Server is onFailure");
    }

}
