package com.quametec.bit.quametec.income_expense_input;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.concurrent.Executors;

import m.b_2;
import m.d_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to deleting an expense on the server. The local row goes only once the server
 * confirms.
 */
class DeleteExpenseCallback implements d_2<ResponseData> {
    final IncomeExpenseRepository owner;
    final int id;

    DeleteExpenseCallback(IncomeExpenseRepository owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void a(b_2<ResponseData> call, m.E<ResponseData> response) {
        if(response.d()){
            ResponseData data = response.a();
            // Only result 1 counts as confirmation. Other results leave the row and are not
            // logged.
            if(data.getResult() == 1){
                Log.e(owner.tag, "Deleting Expense From Server is Successful");
                // The local delete uses the same id and runs on its own single-thread executor.
                Executors.newSingleThreadExecutor().execute(() -> owner.transactionDao.deleteTransaction(id));
            }
        }else{
            try {
                JSONObject object = new JSONObject(response.c().E());
                Log.e(owner.tag, "Deleting expense From Server is fail "+object.getString("message")+" "+object.getInt("result")+" ");
                int result = object.getInt("result");
                String message = object.getString("message");
                // The token is refreshed only for result 0 with exactly "Token Expired".
                if(result == 0 && message.equals("Token Expired")) {
                    TokenRefresher.refreshToken(owner.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b_2<ResponseData> call, Throwable t) {
        Log.e(owner.tag, "Deleting Expense From Server is onFailure");
    }
}
