/*
 * Gives the budget screens one access point to the app database and to the server for budget data.
 * The constructor fetches the DAOs and the budget LiveData once, and the getters hand those same
 * instances back. Spending queries for a date range move the end bound one day forward.
 * createBudgetAutomatically rolls an expired recurring budget forward on a background thread, one
 * period per pass. deleteBudget marks the row locally, then asks the server to delete it, and
 * DeleteBudgetCallback removes the row only after that reply. That callback reads the
 * package-visible tag, budgetDao and context fields.
 */
package com.quametec.bit.quametec.budget;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.dao.BudgetDao;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BudgetRepository {

    /**
     * Package-visible so DeleteBudgetCallback can log under the same tag.
     */
    String tag = BudgetRepository.class.getSimpleName();
    BudgetDao budgetDao;
    private TransactionDao transactionDao;
    private CategoryDao categoryDao;
    private LiveData<List<Budget>> budgetList;
    private int scheduleId;
    private int year;
    private int month;
    private int day;
    public Context context;
    private LiveData<Budget> latestBudget;
    private SharedPreferences prefs;

    public ApiClient apiService;

    public BudgetRepository(Application application) {
        this.context = application;
        QuameTecDB db = QuameTecDB.getInstance(application);
        budgetDao = db.getBudgetDao();
        transactionDao=db.getTransactionDao();
        categoryDao=db.getCategoryDao();
        this.budgetList = budgetDao.getAllBudgetsLiveData();
        this.latestBudget = budgetDao.getCurrentBudgetLiveData();
        prefs = application.getSharedPreferences("sp_first", Context.MODE_PRIVATE);
    }

    /**
     * Queries with the day after endDate as the upper bound, the same shift
     * getCategoryTransactions uses; for an end date of 31 March the DAO receives 1 April. The
     * constant 1 is passed through to the DAO unchanged.
     */
    public LiveData<Double> getBudgetSum(Date startDate,Date endDate){

        Calendar calendar=Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.add(Calendar.DATE,1);
        Date end=calendar.getTime();
        return transactionDao.getTotalBetweenLiveData(startDate,end,1);
}

    /**
     * Spending by category over the same days as getBudgetSum, end date included.
     */
    public LiveData<List<CategoryTransaction>> getCategoryTransactions(Date startDate, Date endDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.add(Calendar.DATE, 1);
        return transactionDao.getCategoryTransactionsBetweenLiveData(startDate, calendar.getTime());
    }

    /**
     * Each call starts its own single-thread executor and closes at most one expired budget per
     * pass. After a successful insert it calls itself again, so several missed periods are filled
     * in one after another. For example, a weekly budget that ended 1 March, checked on 20 March,
     * yields 2–8 March, then 9–15, then 16–22 March. The last one ends after today, so the
     * recursion stops there.
     */
    void createBudgetAutomatically() {
        Log.e(tag, "createBudgetAutomatically");
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Budget budget = budgetDao.getLatestBudget();
            if (budget != null) {

                scheduleId = Integer.parseInt(budget.getF_budget_schedule_id());
                if (scheduleId != 4) {
                    Log.e(tag, "fragment_budget is exist");
                    // Schedule ids: 0 daily, 1 weekly, 2 monthly, 3 yearly, 4 none
                    Calendar calendar = Calendar.getInstance();
                    // year, month and day are instance fields, so concurrent passes on separate
                    // executors write over the same values.
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    //clear time
                    calendar.set(year, month, day, 0, 0, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    scheduleId = Integer.parseInt(budget.getF_budget_schedule_id());
                    // Today at midnight and the stored end date both go through the same
                    // formatDate and toMillis round trip, so they are compared in one
                    // representation.
                    String current = DateUtils.formatDate(calendar.getTime());
                    String end = DateUtils.formatDate(budget.getBudget_end_date());

                    long currentLong = DateUtils.toMillis(current);
                    long endLong = DateUtils.toMillis(end);

                    Log.e(tag, "current date " + currentLong);
                    Log.e(tag, "fragment_budget end date " + endLong);
                    Log.e(tag, "current " + current);
                    Log.e(tag, "fragment_budget end " + end);

                    // The comparison is strict, so a budget whose end date is today stays current
                    // until tomorrow.
                    if (currentLong > endLong) {
                        Log.e(tag, "current date is greater than end date");
                        // If the formatted end date cannot be parsed back, nothing is closed or
                        // created on this pass.
                        Date endDate = DateUtils.parseDate(end);
                        if (endDate != null) {
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.setTime(endDate);
                            // The new period starts the day after the old end, which leaves no gap
                            // or overlap between consecutive budgets.
                            startCalendar.add(Calendar.DATE, 1);
                            Log.e(tag, "MainCalender 1 " + startCalendar.getTime().getTime());

                            Calendar endCalendar = Calendar.getInstance();
                            endCalendar.setTime(endDate);
                            switch (scheduleId) {
                                case 0:
                                    // Add one day for daily
                                    endCalendar.add(Calendar.DATE, 1);
                                    break;
                                case 1:
                                    // Add one week (7 days) for weekly
                                    endCalendar.add(Calendar.DATE, 7);
                                    break;
                                case 2:
                                    // Add one month (31 days) for monthly
                                    endCalendar.add(Calendar.DATE, 31);
                                    break;
                                case 3:
                                    // Add one year (365 days) for yearly
                                    endCalendar.add(Calendar.DATE, 365);
                                    break;
                                default:
                                    endCalendar.add(Calendar.DATE, 1);
                                    break;

                            }
                            // The old budget is closed before its successor is inserted. If no row
                            // was closed, no successor is created and the recursion ends.
                            int count = budgetDao.closeBudget(budget.getBudget_id());

                            if (count > 0) {

                                // The successor copies amount, name, schedule, notification
                                // setting and record id from the closed budget. Only the dates and
                                // flag are set anew.
                                Budget newBudget = new Budget();
                                newBudget.setBudget_start_date(startCalendar.getTime());
                                newBudget.setBudget_end_date(endCalendar.getTime());
                                newBudget.setBudget_amount(budget.getBudget_amount());
                                newBudget.setBudget_name(budget.getBudget_name());
                                newBudget.setF_budget_schedule_id(budget.getF_budget_schedule_id());
                                newBudget.setNotification(budget.getNotification());
                                newBudget.setRecord_id(budget.getRecord_id());
                                newBudget.setFlag(1);

                                //make loop to create all budget

                                long rowId = budgetDao.insertBudget(newBudget);
                                // A failed insert (rowId 0 or less) stops the catch-up loop.
                                if (rowId > 0) {
                                   createBudgetAutomatically();
                                }
                            }

                        }
                    }
                }
            }

        });


    }

    /**
     * The mark-deleted update and the category reset run on two separate executors, so their order
     * is not fixed. The server delete is attempted only when a network connection exists and the
     * "auto_sync" preference is "on". An unset preference counts as "on". When offline, the row
     * stays marked deleted and is not removed.
     */
    public void deleteBudget(int budgetId, final int recordId) {
        Executor deleteExecutor = Executors.newSingleThreadExecutor();
        Executor clearExecutor = Executors.newSingleThreadExecutor();
        deleteExecutor.execute(() -> {
            budgetDao.markBudgetDeleted(budgetId);
        });
        clearExecutor.execute(() -> {
            categoryDao.includeAllCategoriesInBudget();
        });

        String network_sync = prefs.getString("auto_sync", "on");

        boolean conn = NetworkUtils.isConnected(context);
        if (conn && network_sync.equals("on")) {
            apiService = ApiClient.init(context);
            // The call runs asynchronously. DeleteBudgetCallback removes the local row by
            // recordId, not budgetId, once the server confirms.
            apiService.deleteBudget(recordId).enqueue(new DeleteBudgetCallback(this, recordId));

        }

    }

    /**
     * Unlike the other getters, this asks the DAO for a new LiveData on every call.
     */
    LiveData<Integer> getBudgetCount() {
        return budgetDao.getBudgetCount();
    }

    LiveData<Budget> getLatestBudget() {
        return latestBudget;
    }

    LiveData<List<Budget>> getBudgetList() {
        return budgetList;
    }
}
