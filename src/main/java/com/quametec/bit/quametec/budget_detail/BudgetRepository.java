/*
 * Wraps the budget, transaction and category DAOs of the shared database and sends budget deletes
 * to the server. Range queries move the end date one day forward before querying. A delete marks
 * the budget locally and resets categories. Then, when the device is online and "auto_sync" is on,
 * it asks the server to delete by record id, and BudgetDeleteCallback removes the local row only
 * once that succeeds.
 */
package com.quametec.bit.quametec.budget_detail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.dao.BudgetDao;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.network.ApiClient;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BudgetRepository {


    /**
     * Log tag, also read by BudgetDeleteCallback.
     */
    String tag=BudgetRepository.class.getSimpleName();

    public ApiClient apiService;

    public Context context;
    BudgetDao budgetDao;
    private TransactionDao transactionDao;

    private CategoryDao categoryDao;

    private String autoSync;


    BudgetRepository(Application application) {
        QuameTecDB quameTecDB=QuameTecDB.getInstance(application);
        context=application;
        budgetDao=quameTecDB.getBudgetDao();
        transactionDao = quameTecDB.getTransactionDao();


        categoryDao=quameTecDB.getCategoryDao();

        SharedPreferences spFirst = application.getSharedPreferences("sp_first", Context.MODE_PRIVATE);
        // Read once at construction, so a later change to "auto_sync" is not seen by this
        // instance.
        autoSync = spFirst.getString("auto_sync", "on");
    }



    LiveData<List<CategoryTransaction>> getCategoryTransactions(Date startDate, Date endDate) {


        Calendar cal = Calendar.getInstance();
        cal.setTime(endDate);
        // cal.getTime() returns a new Date, so the caller's endDate is left unchanged.
        cal.add(Calendar.DATE, 1);
        endDate = cal.getTime();

        return transactionDao.getCategoryTransactionsBetweenLiveData(startDate,endDate);
    }

    void deleteBudget(int budgetId,int recordId){
        Executor executor = Executors.newSingleThreadExecutor();
        // The two DAO updates run on separate executors, so their order is not fixed.
        executor.execute(() -> budgetDao.markBudgetDeleted(budgetId));
        Executor clearExecutor = Executors.newSingleThreadExecutor();
        clearExecutor.execute(() -> categoryDao.includeAllCategoriesInBudget());

     // delete the budget from the server
        if (NetworkUtils.isNetworkAvailable(context)){
            if (autoSync.equals("on")){
                apiService=ApiClient.init(context);

                apiService.
                        deleteBudget(recordId)
                        .enqueue(new BudgetDeleteCallback(this,recordId));
            }

        }


    }


    public LiveData<Double> getTotalExpense(Date startDate, Date endDate) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(endDate);
        cal.add(Calendar.DATE, 1);
        endDate = cal.getTime();

        return transactionDao.getTotalBetweenLiveData(startDate, endDate, 1);
    }



}
