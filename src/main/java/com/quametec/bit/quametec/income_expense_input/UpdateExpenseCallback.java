/*
 * Reacts to the outcome of sending an edited expense to the server, keyed by the transaction id
 * carried in the edit. Unlike the save and delete callbacks, the reply body is not inspected, so
 * any 2xx status counts as success. Error replies are parsed for result and message to detect an
 * expired token, which triggers a refresh. Network failures are just logged.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;
import com.quametec.bit.quametec.model.UpdateExpenseNew;

import java.io.IOException;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server's reply to an expense edit. The local row is marked updated only when the
 * reply is successful.
 */
class UpdateExpenseCallback implements Callback<ResponseData>{
    final IncomeExpenseRepository owner;
    final UpdateExpenseNew expense;

    UpdateExpenseCallback(IncomeExpenseRepository owner, UpdateExpenseNew expense) {
        this.owner = owner;
        this.expense = expense;
    }

    @Override
    public void onResponse(Call<ResponseData> call, retrofit2.Response<ResponseData> response) {
        if(response.isSuccessful()){
            Log.e(owner.tag, "Update Expense to server is successful");
            // markTransactionSynced runs on a new single-thread executor, so the database write
            // stays off the callback's thread.
            Executors.newSingleThreadExecutor().execute(() -> owner.transactionDao.markTransactionSynced(expense.getTranSac_id()));
        }else{
            try {
                // Reading errorBody consumes it; a non-JSON body or a missing key ends in the
                // catch and is only printed.
                JSONObject object = new JSONObject(response.errorBody().string());
                Log.e(owner.tag, "Update Expense to server is fail "+object.getString("message")+" "+object.getInt("result")+" ");
                int result = object.getInt("result");
                String message = object.getString("message");
               // Only result 0 with the exact message "Token Expired" refreshes the token; other
               // errors stay logged and nothing more.
               if(result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(owner.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        Log.e(owner.tag, "Update Expense to server is onfailure");
    }
}
