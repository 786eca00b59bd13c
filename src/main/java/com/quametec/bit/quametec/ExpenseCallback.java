/*
 * Handles the expense download: on a 200 body code it clears the initial_icon flag and converts
 * each returned transaction into a local expense row, with the inserts queued on a background
 * thread. Unlike the other download callbacks it calls no further fetch, and it ends onResponse by
 * dismissing the progress dialog and re-enabling touch on every branch, as onFailure also does.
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

class ExpenseCallback implements Callback<ApiTransactionAll> {

    final MainActivity activity;

    ExpenseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiTransactionAll> call, Throwable t) {
        Log.e(activity.tag , "Expense Result onFailure " + t.getMessage());
        activity.progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onResponse(Call<ApiTransactionAll> call, Response<ApiTransactionAll> response) {
        if (response.isSuccessful()){
            ApiTransactionAll apiTransactionAll =response.body();
            if (apiTransactionAll.getCode()==200){
                Log.e(activity.tag , "expense result " + apiTransactionAll.getMessage());
                // Set before the list is examined, so it is cleared even when the server returns
                // no expenses.
                activity.myanmarPrefs.edit().putBoolean("initial_icon", false).apply();
                List<TransactionData> transactionData = apiTransactionAll.getData();
                if (transactionData.size() > 0){
                    // One thread writes the rows in order and ends once they are written.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Log.e(activity.tag , "Expense data size " + transactionData.size());
                    for (int i =0 ; i < transactionData.size() ; i++){
                        final Transaction transaction = new Transaction();
                        transaction.setTransaction_amount(transactionData.get(i).getAmount());
                        // Seconds from the server are scaled to milliseconds; the same Date is
                        // also stored as text through DateUtils.formatDate, so the row holds both
                        // forms.
                        transaction.setTransaction_date(DateConverter.longToDate(transactionData.get(i).getDate() * 1000L));
                        transaction.setTransaction_st_date(DateUtils.formatDate(DateConverter.longToDate(transactionData.get(i).getDate() * 1000L)));
                        transaction.setTransaction_note(transactionData.get(i).getNote());
                        // Type 1 marks an expense; IncomeCallback writes the same entity with type
                        // 0.
                        transaction.setTransaction_type(1);
                        transaction.setFlag(1);
                        transaction.setRecord_id(transactionData.get(i).getId());
                        transaction.setTransaction_category_id(transactionData.get(i).getCategory().getId());
                        Log.e(activity.tag , transactionData.get(i).getCategory().getName());
                        executor.execute(() -> {
                            activity.database.getTransactionDao().insertTransaction(transaction);
                        });
                    }
                    executor.shutdown();
                }
            }

        } else {
            Log.e(activity.tag , "expense result fail" + response.errorBody());
        }
        // Reached after success, a non-200 code and an unsuccessful HTTP status alike, since none
        // of those branches return early.
        activity.progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
