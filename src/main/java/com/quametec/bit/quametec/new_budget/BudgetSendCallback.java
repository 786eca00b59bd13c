/*
 * Handles the asynchronous reply to the budget upload that NewBudgetRepository.sendBudgetToServer
 * enqueues. A successful reply whose body code is 200 hands the server-assigned id back to the
 * repository, which stores it on the local row whose id the ServerBudget carries. A non-successful
 * HTTP reply has its error body parsed as JSON, and a result of 0 with the message "Token Expired"
 * starts a token refresh. The upload itself is not retried here.
 */
package com.quametec.bit.quametec.new_budget;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiBudgetStore;
import com.quametec.bit.quametec.util.TokenRefresher;
import com.quametec.bit.quametec.model.ServerBudget;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BudgetSendCallback implements Callback<ApiBudgetStore> {

    final NewBudgetRepository repository;
    /**
     * Its id is the local database row id, not a server id, so the returned server id can be
     * matched to the right local record.
     */
    final ServerBudget budget;

    BudgetSendCallback(NewBudgetRepository repository, ServerBudget budget) {
        this.repository = repository;
        this.budget = budget;
    }

    @Override
    public void onFailure(Call<ApiBudgetStore> call, Throwable t) {
        // Network errors and exceptions are only logged, so updateServerId is not called and the
        // local row keeps no server id.
        Log.e(repository.tag, "New Budget Sent To Server " + t.getMessage());
    }

    @Override
    public void onResponse(Call<ApiBudgetStore> call, Response<ApiBudgetStore> response) {
        if (response.isSuccessful()) {
            ApiBudgetStore apiBudget = response.body();
            // A successful HTTP status is not enough; the body carries its own code, and only 200
            // counts as stored.
            if (apiBudget.getCode() == 200) {
                Log.e(repository.tag, "Budget Sending to server " +
                        apiBudget.getMessage());
                repository.updateServerId(budget.getId(),
                        apiBudget.getData().getId());
            } else {
                Log.e(repository.tag, apiBudget.getMessage());
            }
        } else {
            try {
                JSONObject jsonObject =
                        new JSONObject(response.errorBody().string());
                Log.e(repository.tag, "Fail in Budget Sending " + jsonObject.getString("message") + " " +
                        jsonObject.getInt("result") + " ");
                // A missing or non-integer "result" or a missing "message" throws JSONException,
                // which is caught below, so no refresh happens.
                int result = jsonObject.getInt("result");
                String message = jsonObject.getString("message");

                if (result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(repository.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
