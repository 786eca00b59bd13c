/*
 * Writes run on a fresh single-thread executor per call. The DAO change comes first; then a server
 * request is built and sent only when the change touched a row, the device is connected and auto
 * sync is on, and the request's callback receives this repository. Most reads hand back LiveData
 * straight from the DAO. getBudget and getExpenseTotalBetween instead query synchronously and
 * block the caller, which is why the activity calls them from executor threads. Type 0 stands for
 * income and type 1 for expense in the total queries.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;

import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.dao.BudgetDao;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.model.ServerTransactionNew;
import com.quametec.bit.quametec.model.TransactionData;
import com.quametec.bit.quametec.model.UpdateExpenseNew;
import com.quametec.bit.quametec.model.UpdateIncomeNew;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Reads and writes transactions through the DAOs of QuameTecDB. When the device is connected and
 * auto sync is on, it also sends each insert, update or delete to the server through ApiClient.
 */
public class IncomeExpenseRepository {

    private ApiClient api;

    /**
     * Read once in the constructor with a default of "on", so a later change to the stored value
     * does not reach an existing instance.
     */
    private String autoSync;

    private BudgetDao budgetDao;

    Context context;
    private CategoryDao categoryDao;

    TransactionDao transactionDao;
    String tag = IncomeExpenseRepository.class.getSimpleName();

    IncomeExpenseRepository(Application application) {

        api = ApiClient.init(application);

        // connect to the Dao through the DB
        QuameTecDB db = QuameTecDB.getInstance(application);
        // The auto-sync setting lives in the "sp_first" preferences, apart from the files the
        // activity reads.
        SharedPreferences sharedPreferences = application.getSharedPreferences("sp_first", Context.MODE_PRIVATE);
        this.context = application;
        autoSync = sharedPreferences.getString("auto_sync", "on");

        transactionDao = db.getTransactionDao();
        categoryDao = db.getCategoryDao();
        budgetDao = db.getBudgetDao();

        // log the first and last day of the current month
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        System.out.println(cal.getTime());

        // Moves to midnight at the start of day 1 of the current month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date firstDay = calendar.getTime();

        // getActualMaximum gives the current month's length, for example 30, so lastDayDate is
        // midnight at the start of that month's last day.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        Date lastDayDate = calendar.getTime();

        Log.e(tag, "first day " + DateConverter.dateToLong(firstDay)
                + "    last day " + DateConverter.dateToLong(lastDayDate));

    }

    //sync
    private void syncNewExpense(ServerTransactionNew serverTransaction) {
        // Each sync method enqueues its call, so the request runs asynchronously. The callback
        // receives this repository together with the model or local id that was sent.
        api.storeExpense(serverTransaction).enqueue(new SaveExpenseCallback(this, serverTransaction));
    }

    private void syncUpdateExpense(UpdateExpenseNew transactionNew) {

        api.updateExpense(transactionNew).enqueue(new UpdateExpenseCallback(this, transactionNew));
    }

    private void syncUpdateIncome(UpdateIncomeNew transactionNew) {

        api.updateIncome(transactionNew).enqueue(new UpdateIncomeCallback(this, transactionNew));
    }

    private void syncDeleteExpense(int transactionId, int recordId) {
        Log.e(tag, "record_id " + recordId);

        // The server delete sends the server record id and the current time in milliseconds. The
        // callback gets the local transaction id instead.
        api.deleteExpense(recordId, new Date().getTime()).enqueue(new DeleteExpenseCallback(this, transactionId));
    }

    private void syncNewIncome(ServerTransactionNew serverTransaction) {
        api.storeIncome(serverTransaction).enqueue(new SaveIncomeCallback(this, serverTransaction));
    }

    private void syncDeleteIncome(int transactionId, int recordId) {
        Log.e(tag, "record_id " + recordId);

        api.deleteIncome(recordId, new Date().getTime()).enqueue(new DeleteIncomeCallback(this, transactionId));
    }

    //query
    final void setTransactionRecordId(int transactionId, int recordId) {
        // Stores the server's record id on the local transaction, on a new executor thread rather
        // than the caller's. The DAO's return value is only logged.
        Executors.newSingleThreadExecutor().execute(() -> {
            long value = transactionDao.setTransactionRecordId(transactionId, recordId);
            Log.e(tag, "value " + value);
        });
    }

    /**
     * Runs synchronously. lastDate is moved one day later first, so an end of midnight on the 30th
     * becomes midnight on the 31st, and entries from any time on the 30th fall before that bound.
     */
    public int getExpenseTotalBetween(Date firstDate, Date lastDate) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastDate);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date nextLast = calendar.getTime();

        // The final 1 selects expenses, the same code that getExpenseTotal uses.
        return transactionDao.getTotalBetween(firstDate, nextLast, 1);
    }

    //fetch data live

    LiveData<List<TransactionData>> getTransactionsByCard(int category) {
        return transactionDao.getTransactionsForCategoryLiveData(category);
    }
    LiveData<PagedList<TransactionData>> getPagedTransactions(PagedList.Config config) {

        // Each build yields a new LiveData whose pages are loaded from the DAO's factory under the
        // given config.
        DataSource.Factory<Integer, TransactionData> dataSourceFactory = transactionDao.getTransactionDataFactory();

        LivePagedListBuilder<Integer, TransactionData> livePagedListBuilder = new LivePagedListBuilder<>(dataSourceFactory, config);

        return livePagedListBuilder.build();
    }

    public LiveData<Integer> getExpenseTotalForDate(String date) {
        return transactionDao.getSumForDateLiveData(1, date);
    }


    LiveData<List<CategoryTransaction>> getCategoryTransactions(String date, int type) {
        return transactionDao.getCategoryTransactionsLiveData(date, type);
    }

    /**
     * Synchronous; the result may be null, and the activity treats null as having no budget.
     */
    Budget getBudget() {
        return budgetDao.getLastBudget();
    }

    //write
    void syncDeleteTransaction(int transactionId, int type, int record_id) {
        // The local row is marked deleted first. A server delete is sent only when
        // markTransactionDeleted reports more than 0 rows, so an unknown id sends nothing.
        Executors.newSingleThreadExecutor().execute(() -> {

            //For income and expense
            int totalAmount = transactionDao.markTransactionDeleted(transactionId, type);
            if (totalAmount > 0) {
                if (NetworkUtils.isConnected(context) && autoSync.equals("on")) {
                    // Type 0 is synced as an income delete and any other type as an expense
                    // delete.
                    if (type == 0) {
                        syncDeleteIncome(transactionId, record_id);
                    } else {
                        syncDeleteExpense(transactionId, record_id);
                    }
                }
            }

        });
    }

    void updateTransaction(int transactionId, int amount,
                           String note, Date date,
                           int transactionType, int categoryId, int record_id) {
        Executors.newSingleThreadExecutor().execute(() -> {

            // The string form of the date comes from the same DateUtils.formatDate the activity
            // uses on insert, so both stored date columns change together.
            String transactionStringDate = DateUtils.formatDate(date);
            //update the database
            int updated = transactionDao.updateTransaction(transactionId, amount, note,
                    date, transactionStringDate, categoryId);

            // clear the selected category
            CategoryDialog.selectedCategoryId = 0;

            // CategoryDialog.selectedCategoryId is static and outlives this screen. It was reset to 0 above
            // so the next entry starts with no category chosen.
            int categoryCount;
            if (updated > 0) {
                if (NetworkUtils.isConnected(context) && autoSync.equals("on")) {
                    // The category's server record id is looked up only once a sync is going to be
                    // attempted. A value of 0 or less sends nothing.
                    categoryCount = categoryDao.getRecordId(categoryId);
                    // For example, type 0 with id 7 sends an income update; type 0 with id 0 falls
                    // into the else branch, where the id check fails and nothing is sent; type 1
                    // with id 7 sends an expense update.
                    if (transactionType == 0&&categoryCount>0) {

                        UpdateIncomeNew updateIncomeNew = new UpdateIncomeNew();
                        updateIncomeNew.setTranSac_id(transactionId);
                        updateIncomeNew.setAmount(amount);
                        updateIncomeNew.setCategory_id(categoryCount);
                        updateIncomeNew.setDate(date.getTime());
                        updateIncomeNew.setIncome_id(record_id);
                        updateIncomeNew.setNote(note);
                        // Updates always send schedule "0", while inserts forward the
                        // transaction's own schedule id.
                        updateIncomeNew.setSchedule("0");

                        syncUpdateIncome(updateIncomeNew);

                    } else {
                        if (categoryCount > 0) {
                            UpdateExpenseNew updateExpenseNew = new UpdateExpenseNew();
                            updateExpenseNew.setTranSac_id(transactionId);
                            updateExpenseNew.setAmount(amount);
                            updateExpenseNew.setCategory_id(categoryCount);
                            updateExpenseNew.setDate(date.getTime());
                            updateExpenseNew.setExpense_id(record_id);
                            updateExpenseNew.setNote(note);
                            updateExpenseNew.setSchedule("0");

                            syncUpdateExpense(updateExpenseNew);
                        }
                    }

                }
            }

        });
    }

    void insertTransaction(Transaction transaction) {

        Executors.newSingleThreadExecutor().execute(() -> {

            //add the new transaction to main database
            int transactionId;
            // An id above 0 means the insert succeeded. It is narrowed to int for the local id
            // sent to the server.
            long id = transactionDao.insertTransaction(transaction);

            int categoryId;
            if (id > 0) {
                transactionId = (int) id;
                // Reads the server category id through the newly inserted row. A value of 0 or
                // less means no sync is attempted.
                categoryId = transactionDao.getCategoryRecordId(transactionId);

                Log.e("IncomeExpenseReposition", "Success inserting New Transaction");

                if (NetworkUtils.isConnected(context) && categoryId > 0) {
                    if (autoSync.equals("on")) {
                        ServerTransactionNew serverTransaction = new ServerTransactionNew();
                        serverTransaction.setTransaction_id(transactionId);
                        serverTransaction.setAmount(transaction.getTransaction_amount());
                        serverTransaction.setCategory_id(categoryId);
                        serverTransaction.setNote(transaction.getTransaction_note());
                        serverTransaction.setSchedule(transaction.getF_transaction_schedule_id() + "");
                        // DateConverter turns the date into a long for the server model, as the
                        // repository does for the update paths through getTime.
                        serverTransaction.setDate(DateConverter.dateToLong(transaction.getTransaction_date()));

                        // Type 1 goes through syncNewExpense; every other type goes through
                        // syncNewIncome.
                        if (1 == transaction.getTransaction_type()) {
                            syncNewExpense(serverTransaction);
                            Log.e(tag, serverTransaction.getApp_version() + " AppName");
                            Log.e(tag, serverTransaction.getNote() + " Note");
                            Log.e(tag, serverTransaction.getSchedule() + " Schedule");
                            Log.e(tag, serverTransaction.getType() + " type");
                            Log.e(tag, serverTransaction.getCategory_id() + " category_id");
                            Log.e(tag, serverTransaction.getAmount() + " Amount");
                            Log.e(tag, serverTransaction.getDate() + " Date");
                        } else {
                            syncNewIncome(serverTransaction);
                            Log.e(tag, serverTransaction.getApp_version() + " AppName");
                            Log.e(tag, serverTransaction.getNote() + " Note");
                            Log.e(tag, serverTransaction.getSchedule() + " Schedule");
                            Log.e(tag, serverTransaction.getType() + " type");
                            Log.e(tag, serverTransaction.getCategory_id() + " category_id");
                            Log.e(tag, serverTransaction.getAmount() + " Amount");
                            Log.e(tag, serverTransaction.getDate() + " Date");
                        }
                    }
                }

            }

        });
    }

    /**
     * Type 1 selects expenses here, and getIncomeTotal below uses 0 for income.
     */
    public LiveData<Integer> getExpenseTotal() {
        return transactionDao.getSumLiveData(1);
    }

    LiveData<TransactionData> getTransactionById(int transactionId) {

        return transactionDao.getTransactionLiveData(transactionId);
    }

    LiveData<Integer> getIncomeTotalForDate(String date) {
        return transactionDao.getTotalForDateLiveData(0, date);
    }

    LiveData<Integer> getIncomeTotal() {
        return transactionDao.getTotalLiveData(0);
    }

    LiveData<List<TransactionData>> getTransactionsByMonth(String date) {
        return transactionDao.getTransactionDataLiveData(date);
    }

    LiveData<List<TransactionData>> searchTransactions(String date) {
        return transactionDao.getTransactionsByDateLiveData(date);
    }
}
