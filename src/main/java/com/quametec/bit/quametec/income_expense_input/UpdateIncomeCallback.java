/*
 * Reacts to the outcome of sending an edited income entry, using the transaction id from that edit
 * to update the local row. The body of a successful reply is never read, so any 2xx status is
 * taken as success. For error replies the JSON result and message are checked, and an expired
 * token is refreshed through the repository's context. Network failures only produce a log line.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;
import com.quametec.bit.quametec.model.UpdateIncomeNew;

import java.io.IOException;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server's reply to an income edit. Only a successful reply marks the local row as
 * updated.
 */
class UpdateIncomeCallback implements Callback<ResponseData> {
    final IncomeExpenseRepository owner;
    final UpdateIncomeNew income;

    UpdateIncomeCallback(IncomeExpenseRepository owner, UpdateIncomeNew income) {
        this.owner = owner;
        this.income = income;
    }

    @Override
    public void onResponse(Call<ResponseData> call, retrofit2.Response<ResponseData> response) {
        if(response.isSuccessful()){
            Log.e(owner.tag, "Update Income to server is successful");
            // The update goes through a new single-thread executor so the Room write does not run
            // on the thread that delivered the reply.
            Executors.newSingleThreadExecutor().execute(() -> owner.transactionDao.markTransactionSynced(income.getTranSac_id()));
        }else{
            try {
                // The error body is consumed by this read; parsing problems or missing keys fall
                // into the catch and are only printed.
                JSONObject object = new JSONObject(response.errorBody().string());
                Log.e(owner.tag, "Update Income to server is fail "+object.getString("message")+" "+object.getInt("result")+" ");
                int result = object.getInt("result");
                String message = object.getString("message");
                // A refresh needs both result 0 and the exact text "Token Expired"; every other
                // failure is only logged.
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
        Log.e(owner.tag, "Update Income to server is onfailure");
    }
}
