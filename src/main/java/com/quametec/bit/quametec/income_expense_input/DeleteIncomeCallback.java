/*
 * Handles the server's reply to deleting an income entry and drops the local transaction with the
 * stored id once the server agrees. Failed replies are read for their result and message to spot
 * an expired token, which triggers a refresh through the repository's context. Network failures
 * leave the local row as it is and are only logged.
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

class DeleteIncomeCallback implements Callback<ResponseData> {
    final IncomeExpenseRepository owner;
    final int id;

    DeleteIncomeCallback(IncomeExpenseRepository owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onResponse(Call<ResponseData> call, retrofit2.Response<ResponseData> response) {
        if(response.isSuccessful()){
            ResponseData data = response.body();
            // Confirmation means a successful reply with result 1. Any other result keeps the
            // local row and logs nothing.
            if(data.getResult() == 1){
                Log.e(owner.tag, "Deleting Income From Server is Successful");
                Executors.newSingleThreadExecutor().execute(() -> owner.transactionDao.deleteTransaction(id));
            }
        }else{
            try {
                // The error body is read once as a string and parsed as JSON; a body that is not
                // JSON, or lacks "message" or "result", ends in the catch, which only prints the
                // stack trace.
                JSONObject object = new JSONObject(response.errorBody().string());
                Log.e(owner.tag, "Deleting Income From Server is fail "+object.getString("message")+" "+object.getInt("result")+" ");
                int result = object.getInt("result");
                String message = object.getString("message");
                // Both must hold, result 0 and the exact text "Token Expired"; any other error is
                // only logged.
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
        Log.e(owner.tag, "Deleting Income From Server is onFailure");
    }
}
