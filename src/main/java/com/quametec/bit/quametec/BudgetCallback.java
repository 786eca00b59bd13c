/*
 * Handles the server's reply to the budget download: it turns each returned budget into a local
 * Budget row, queues the database writes on a background thread, and then calls fetchIncomes on
 * the activity. On a transport failure, an unsuccessful HTTP status or a body code other than 200
 * it goes no further, dismissing the activity's progress dialog and clearing FLAG_NOT_TOUCHABLE so
 * the window takes touches again. It shares the activity's database, progressDialog and tag fields
 * with the other callbacks here.
 */
package com.quametec.bit.quametec;

import android.util.Log;
import android.view.WindowManager;

import com.quametec.bit.quametec.api_object.ApiBudgetAll;
import com.quametec.bit.quametec.api_object.BudgetData;
import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Budget;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BudgetCallback implements Callback<ApiBudgetAll> {

    final MainActivity activity;


    BudgetCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiBudgetAll> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onResponse(Call<ApiBudgetAll> call, Response<ApiBudgetAll> response) {
        if (response.isSuccessful()){
            ApiBudgetAll apiBudgetAll =response.body();
            if (apiBudgetAll.getCode() == 200){
                Log.e(activity.tag , "Budget Result : " + apiBudgetAll.getMessage());
                List<BudgetData> budgetData = apiBudgetAll.getData();
                // An empty list skips the executor entirely but still goes on to fetchIncomes
                // below.
                if (budgetData.size() > 0){
                    // One thread writes the rows in order and ends once they are written.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    for (int i =0 ; i < budgetData.size() ; i++){
                        final Budget budget = new Budget();
                        budget.setBudget_id(budgetData.get(i).getId());
                        budget.setBudget_name(budgetData.get(i).getName());
                        budget.setBudget_amount(budgetData.get(i).getAmount());
                        // The server id is used both as the local budget id and as the record id.
                        budget.setRecord_id(budgetData.get(i).getId());
                        budget.setFlag(1);
                        budget.setNotification(budgetData.get(i).getNotification());


                        long startingDate , endingDate;
                        // Server times are in seconds; the 1000L literal makes each product a
                        // long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without
                        // overflowing int.
                        startingDate = budgetData.get(i).getStarting_date() * 1000L;
                        endingDate = budgetData.get(i).getEnding_date() * 1000L;

                        Date startDate = DateConverter.longToDate(startingDate);
                        Date endDate = DateConverter.longToDate(endingDate);

                        budget.setBudget_start_date(startDate);
                        budget.setBudget_end_date(endDate);
                        budget.setF_budget_schedule_id(budgetData.get(i).getDuration());
                        executor.execute(() -> {
                            activity.database.getBudgetDao().insertBudget(budget);
                        });

                        int[] categories = budgetData.get(i).getCategory();
                        // Queued after the insert on the same single thread, so the categories are
                        // updated only once this budget row has been written.
                        executor.execute(() -> {
                            activity.database.getCategoryDao().updateBudgetCategories(categories);
                        });
                    }
                    executor.shutdown();
                }
                // Runs at once on the calling thread, so fetchIncomes starts while the queued
                // budget writes may still be pending.
                activity.fetchIncomes();
            } else {
                activity.progressDialog.dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            activity.progressDialog.dismiss();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Log.e(activity.tag, "Budget Result : " + response.errorBody());
        }
    }
}
