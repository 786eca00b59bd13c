/*
 * Handles the server's reply to deleting an expense and removes the local transaction with the
 * given id only after the server confirms. The local delete happens only for a successful reply
 * whose body result is 1. An error reply is parsed as JSON for its message and result, and result
 * 0 with "Token Expired" starts a token refresh using the repository's context. Network failures
 * are only logged.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteExpenseCallback implements Callback<ResponseData> {
    final IncomeExpenseRepository owner;
    final int id;

    DeleteExpenseCallback(IncomeExpenseRepository owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onResponse(Call<ResponseData> call, retrofit2.Response<ResponseData> response) {
        if(response.isSuccessful()){
            ResponseData data = response.body();
            if(data.getResult() == 1){
                Log.e(owner.tag, "Deleting Expense From Server is Successful");
                // The delete runs on a new single-thread executor so the database work stays off
                // the callback's thread; Room rejects main-thread queries by default.
                Executors.newSingleThreadExecutor().execute(() -> owner.transactionDao.deleteTransaction(id));
            }
        }else{
            try {
                JSONObject object = new JSONObject(response.errorBody().string());
                Log.e(owner.tag, "Deleting expense From Server is fail "+object.getString("message")+" "+object.getInt("result")+" ");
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
    public void onFailure(Call<ResponseData> call, Throwable t) {
        Log.e(owner.tag, "Deleting Expense From Server is onFailure");
    }
}
