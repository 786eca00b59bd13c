/*
 * Handles the server's answer to uploading a new income entry, keeping the transaction that was
 * sent so its local id can be paired with the server's record id. On acceptance the repository's
 * setTransactionRecordId does the pairing. A rejected reply is parsed as JSON, and only result 0
 * with "Token Expired" causes a token refresh. Other outcomes, including network failures, just
 * produce log lines.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiTransactionStore;
import com.quametec.bit.quametec.util.TokenRefresher;
import com.quametec.bit.quametec.model.ServerTransactionNew;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class SaveIncomeCallback implements Callback<ApiTransactionStore> {
    final IncomeExpenseRepository owner;
    final ServerTransactionNew transaction;

    SaveIncomeCallback(IncomeExpenseRepository owner, ServerTransactionNew transaction) {
        this.owner = owner;
        this.transaction = transaction;
    }

    @Override
    public void onResponse(Call<ApiTransactionStore> call, retrofit2.Response<ApiTransactionStore> response) {
        if (response.isSuccessful()) {
            ApiTransactionStore responseData = response.body();
            // A successful reply is not enough: the body's code must also be 200, otherwise it is
            // only logged.
            if(responseData.getCode() == 200) {
                Log.e(owner.tag, "Sending Income Transaction "+responseData.getMessage());
                // Pairs the sent transaction's local id with the id found in the reply's data; the
                // repository does the actual update.
                owner.setTransactionRecordId(transaction.getTransaction_id(),responseData.getData().getId());
            } else {
                Log.e(owner.tag, "Sending Income Transaction "+responseData.getMessage());
            }
        } else {
            try {
                // The error body can be read only once; text that is not JSON, or that has no
                // "message" or "result", goes to the catch.
                JSONObject object = new JSONObject(response.errorBody().string());
                Log.e(owner.tag, "Fail in sending income transaction "+object.getString("message")+" "+object.getInt("result")+" ");
                int result = object.getInt("result");
                String message = object.getString("message");
                if(result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(owner.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ApiTransactionStore> call, Throwable t) {
        // Only a fixed message is logged here; the throwable's details are dropped.
        Log.e(owner.tag, "OnFailure in sending income transaction");
    }
}
