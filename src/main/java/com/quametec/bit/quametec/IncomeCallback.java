/*
 * Handles the income download: on a 200 body code it converts each returned transaction into a
 * local income row, queues the inserts on a background thread, then calls fetchExpenses. Every
 * branch of onResponse calls fetchExpenses, so a rejected or unsuccessful income reply still moves
 * on to expenses; only onFailure stops there, closing the progress dialog and re-enabling touch.
 */
package com.quametec.bit.quametec;

import android.util.Log;
import android.view.WindowManager;

import com.quametec.bit.quametec.api_object.ApiTransactionAll;
import com.quametec.bit.quametec.api_object.TransactionData;
import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.util.DateUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IncomeCallback implements Callback<ApiTransactionAll> {

    final MainActivity activity;


    IncomeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiTransactionAll> call, Throwable t) {
        Log.e(activity.tag , "Income Result onFailure " + t.getMessage());
        activity.progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onResponse(Call<ApiTransactionAll> call, Response<ApiTransactionAll> response) {
        if (response.isSuccessful()){
            ApiTransactionAll apiTransactionAll = response.body();
            // Logs the message before the code check, so it is recorded for non-200 replies as
            // well.
            Log.e(activity.tag , "income result " + apiTransactionAll.getMessage());
            if (apiTransactionAll.getCode() == 200){
                List<TransactionData> transactionDataList = apiTransactionAll.getData();
                if (transactionDataList.size() > 0){
                    // One thread writes the rows in order and ends once they are written.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    for (int i = 0 ; i < transactionDataList.size() ; i++){
                        final Transaction transaction = new Transaction();
                        transaction.setTransaction_amount(transactionDataList.get(i).getAmount());
                        // The server date is in seconds and is multiplied by 1000L for
                        // milliseconds, e.g. 1,700,000,000 becomes 1,700,000,000,000; the same
                        // instant is stored both as a Date and as formatted text.
                        transaction.setTransaction_date(DateConverter.longToDate(transactionDataList.get(i).getDate() * 1000L));
                        transaction.setTransaction_st_date(DateUtils.formatDate(DateConverter.longToDate(transactionDataList.get(i).getDate() * 1000L)));
                        transaction.setTransaction_note(transactionDataList.get(i).getNote());
                        // Type 0 marks income; ExpenseCallback writes type 1.
                        transaction.setTransaction_type(0);
                        transaction.setFlag(1);
                        transaction.setRecord_id(transactionDataList.get(i).getId());
                        transaction.setTransaction_category_id(transactionDataList.get(i).getCategory().getId());
                        executor.execute(() -> {
                            activity.database.getTransactionDao().insertTransaction(transaction);
                        });
                    }
                    executor.shutdown();
                }
                // Called without waiting for the queued inserts, which may still be running when
                // fetchExpenses starts.
                activity.fetchExpenses();
            } else {
                activity.fetchExpenses();
            }

        } else {
            activity.fetchExpenses();
            Log.e(activity.tag , "income result fail " + response.errorBody());
        }
    }
}
