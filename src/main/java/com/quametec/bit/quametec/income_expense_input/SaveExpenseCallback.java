/*
 * Handles the server's reply to uploading a new expense. When the server accepts it, the reply's
 * record id is stored against the local transaction through the repository's
 * setTransactionRecordId. Error replies are parsed as JSON, and result 0 with the message "Token
 * Expired" starts a token refresh. Anything else is only logged, as are network failures, and
 * nothing here retries the upload.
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

class SaveExpenseCallback implements Callback<ApiTransactionStore> {
    final IncomeExpenseRepository owner;
    final ServerTransactionNew transaction;

    SaveExpenseCallback(IncomeExpenseRepository owner, ServerTransactionNew transaction) {
        this.owner = owner;
        this.transaction = transaction;
    }

    @Override
    public void onResponse(Call<ApiTransactionStore> call, retrofit2.Response<ApiTransactionStore> response) {
        if (response.isSuccessful()) {
            ApiTransactionStore responseData = response.body();
            // Both checks must hold: the reply must be successful, and the body's own code must be 200.
            // Any other code is only logged.
            if(responseData.getCode() == 200) {
                Log.e(owner.tag, "Sending Expense Transaction "+responseData.getMessage());
                // The local id comes from the transaction that was sent and the server id from the
                // reply's data object; the repository performs the write.
                owner.setTransactionRecordId(transaction.getTransaction_id(),responseData.getData().getId());
            } else {
                Log.e(owner.tag, "Sending Expense Transaction "+responseData.getMessage());
            }
        } else {
            try {
                // errorBody is read as a string once; a body that is not JSON, or that lacks
                // either key, lands in the catch.
                JSONObject object = new JSONObject(response.errorBody().string());
                Log.e(owner.tag, "Fail in sending expense transaction "+object.getString("message")+" "+object.getInt("result")+" ");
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
        // Unlike the income version, this log also includes the exception's message.
        Log.e(owner.tag, "OnFailure in sending expense transaction "+t.getMessage());
    }
}
