/*
 * Pushes pending local changes to the server with blocking Retrofit calls: new budgets,
 * categories, expenses, incomes and wallets; updated categories, transactions and wallets; and
 * deleted budgets, categories and transactions. Each method reads pending rows through a DAO, maps
 * them to a request object and runs the call on the caller's thread. When the body code is 200, it
 * hands the local follow-up write (storing the server id, deleting the row or flagging it synced)
 * to a fresh single-thread executor. Each returns 1 when there is nothing to send or every item
 * was accepted, and 0 at the first rejected item. The delete and update methods send server record
 * ids, which the upload methods write back after a successful store.
 */
package com.quametec.bit.quametec.service;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiBudgetStore;
import com.quametec.bit.quametec.api_object.ApiCategoryStore;
import com.quametec.bit.quametec.api_object.ApiTransactionStore;
import com.quametec.bit.quametec.api_object.ApiWallet;
import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.entity.Wallet;
import com.quametec.bit.quametec.util.TokenRefresher;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.dao.BudgetDao;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.WalletDao;
import com.quametec.bit.quametec.model.ServerBudget;
import com.quametec.bit.quametec.model.ServerCategory;
import com.quametec.bit.quametec.model.ServerTransactionNew;
import com.quametec.bit.quametec.model.UpdateCategory;
import com.quametec.bit.quametec.model.UpdateExpenseNew;
import com.quametec.bit.quametec.model.UpdateIncomeNew;
import com.quametec.bit.quametec.network.ApiClient;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Constructor and sync methods are package-private, so instances are created and driven only from
 * code in the service package.
 */
public class DataSyncer {

    /**
     * Log tag for every message below; the same error text is logged by every method, whatever
     * kind of record failed.
     */
    private String tag = DataSyncer.class.getSimpleName();

    /**
     * Every request built from this client is run with execute(), which blocks until the response
     * arrives, so these methods cannot run on Android's main thread.
     */
    private ApiClient apiClient;

    /**
     * All four DAOs come from the one QuameTecDB instance; reads happen on the calling thread, and
     * most writes go through executors.
     */
    private WalletDao walletDao;
    private CategoryDao categoryDao;
    private TransactionDao transactionDao;
    private BudgetDao budgetDao;

    /**
     * Holds the Application passed to the constructor; within this class it is only handed to
     * TokenRefresher.refreshToken after a "Token Expired" error.
     */
    public Context context;

    /**
     * Builds the database handle and API client from the application before any sync method runs,
     * so every method can assume the DAOs and client are set.
     */
    DataSyncer(Application application) {
        QuameTecDB quameTecDB = QuameTecDB.getInstance(application);

        apiClient = ApiClient.init(application);

        this.walletDao = quameTecDB.getWalletDao();
        this.categoryDao = quameTecDB.getCategoryDao();
        this.transactionDao = quameTecDB.getTransactionDao();
        this.budgetDao = quameTecDB.getBudgetDao();
        application.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        this.context = application;

    }

    /*
        Sending New Budget to Server
        if the budget record or the category list is null, the budget is not sent
     */
    int uploadBudget() throws IOException {
        // Sends one pending budget per call, not a list; a null budget or a null id list skips the
        // request and the method returns 1.
        Budget budget = budgetDao.getNewBudget();
        // These ids become the budget's category field, joined into one comma-separated string
        // below.
        List<Integer> categoryIds = categoryDao.getBudgetCategoryRecordIds();
        StringBuilder categoryText;
        if (budget != null && categoryIds != null) {
            StringBuilder sb = new StringBuilder();
            // Converting Categories to String
            if (categoryIds != null) {
                // Joins ids with a trailing comma and then cuts the last character, e.g. [3, 7,
                // 12] gives "3,7,12," and then "3,7,12". An empty list gives "all" instead.
                if (categoryIds.size() > 0) {
                    for (Integer i : categoryIds) {
                        sb.append(i.intValue()).append(",");
                    }
                    categoryText = new StringBuilder(sb.substring(0, sb.length() - 1));
                } else {
                    categoryText = new StringBuilder("all");
                }
            } else {
                categoryText = new StringBuilder("all");
            }

            ServerBudget serverBudget = new ServerBudget();
            // The local budget id travels in the request so the write below can find the local row
            // once the server id comes back.
            serverBudget.setId(budget.getBudget_id());
            serverBudget.setName(budget.getBudget_name());
            serverBudget.setAmount(budget.getBudget_amount());
            serverBudget.setCategory(categoryText.toString());
            // The schedule id is sent as its decimal text, e.g. schedule 2 becomes "2".
            serverBudget.setDuration("" + budget.getF_budget_schedule_id());
            // Both dates go out as epoch milliseconds from Date.getTime().
            serverBudget.setStarting_date(budget.getBudget_start_date().getTime());
            serverBudget.setEnding_date(budget.getBudget_end_date().getTime());
            serverBudget.setNotification(budget.getNotification());

            // Request Response Function
            Response<ApiBudgetStore> response = apiClient.storeBudget(serverBudget).execute();
            // isSuccessful() only means an HTTP 2xx status; the body's own code must also be 200
            // before anything is written locally.
            if (response.isSuccessful()) {
                ApiBudgetStore result = response.body();
                // A 2xx reply whose body code is not 200 returns 0 without any token handling or
                // local write.
                if (result.getCode() == 200) {
                    // The record-id write runs asynchronously, so the method can return 1 before
                    // the server id is stored locally.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    // Maps the local budget id to the id the server returned.
                    executorService.execute(() -> budgetDao.setBudgetRecordId(serverBudget.getId(), result.getData().getId()));

                } else {
                    return 0;
                }
            } else {
                try {
                    // Non-2xx replies carry a JSON error body with "message" and "result". If
                    // reading or parsing it fails, the stack trace is printed and 0 is still
                    // returned.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                            + jsonObject.getInt("result") + " ");
                    int resultCode = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    // Only result 0 together with the exact message "Token Expired" triggers a
                    // token refresh. The request is not retried here, and no local write happens,
                    // so the budget row is left as it was.
                    if (resultCode == 0 && message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(context);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        }
        // Reached when there is no pending budget, when the id list is null, or after the server
        // accepted the budget.
        return 1;
    }
    // Performing category background job

    int uploadNewCategories() throws IOException {
        // Categories are sent one request at a time in list order. Earlier ones that were accepted
        // keep their stored server ids even if a later one fails.
        List<Category> categories = categoryDao.getNewCategories();
        if (categories == null) {
            Log.e(tag, "category null");
        }
        if (categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                ServerCategory serverCategory = new ServerCategory();
                serverCategory.setId(categories.get(i).getCategory_id());
                serverCategory.setIcon_id(categories.get(i).getCategory_icon_id());
                serverCategory.setName(categories.get(i).getCategory_name());
                // "store" here and "update" in updateCategories tell the server which operation
                // the same kind of payload is for.
                serverCategory.setType("store");
                // A type of 0 maps to "income" and any other value to "expense", e.g. 1 or 2 both
                // send "expense".
                serverCategory.setCategory_type(
                        categories.get(i).getCategory_type() == 0 ? "income" : "expense");

                Response<ApiCategoryStore> response = apiClient.storeCategory(serverCategory).execute();
                if (response.isSuccessful()) {
                    ApiCategoryStore result = response.body();
                    if (result.getCode() == 200) {
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        // Stores the server id against the local category id that was sent in the
                        // request.
                        executorService.execute(() -> categoryDao.setCategoryRecordId(serverCategory.getId(),
                                result.getData().getId()));
                    } else {
                        // Returning here stops the loop, so categories after a rejected one are
                        // not sent in this run.
                        return 0;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                + jsonObject.getInt("result") + " ");
                        int resultCode = jsonObject.getInt("result");
                        String message = jsonObject.getString("message");

                        if (resultCode == 0 && message.equals("Token Expired")) {
                            TokenRefresher.refreshToken(context);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            }
        }
        return 1;
    }

    // Deleting Budget Data
    int deleteBudget() throws IOException {
        // Handles one deleted budget per call; with none pending the method returns 1 without a
        // request.
        Budget budget = budgetDao.getDeletedBudget();
        if (budget != null) {
            // Delete from Server First
            Response<ResponseData> response =
                    apiClient.deleteBudget(budget.getRecord_id()).execute();
            // The server is addressed by the budget's record id, and the local delete below uses
            // that same record id.
            if (response.isSuccessful()) {
                ResponseData result = response.body();
                if (result.getCode() == 200) {
                    // Deleting from Local Database
                    Executors.newSingleThreadExecutor().execute(() -> budgetDao.deleteBudget(budget.getRecord_id()));
                } else {
                    return 0;
                }
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                            + jsonObject.getInt("result") + " ");
                    int resultCode = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    if (resultCode == 0 && message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(context);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        }
        return 1;
    }

    // Deleting Categories from Server
    int deleteCategories() throws IOException {
        // A null list is treated as nothing to delete; an empty list skips the loop, and both
        // return 1.
        List<Category> categories = categoryDao.getDeletedCategories();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                // Each delete sends the category's server record id together with the current time
                // in epoch milliseconds.
                Response<ResponseData> response = apiClient.deleteCategory(category.getRecord_id(), new Date().getTime())
                        .execute();
                if (response.isSuccessful()) {
                    ResponseData result = response.body();
                    if (result.getCode() == 200) {
                        // After the server accepts, the local category with the same record id is
                        // deleted.
                        Executors.newSingleThreadExecutor()
                                .execute(() -> categoryDao.deleteCategoryByRecordId(category.getRecord_id()));
                    } else {
                        // The first rejection ends the loop, so later deleted categories stay in
                        // the local database until a later run.
                        return 0;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                + jsonObject.getInt("result") + " ");
                        int resultCode = jsonObject.getInt("result");
                        String message = jsonObject.getString("message");

                        if (resultCode == 0 && message.equals("Token Expired")) {
                            TokenRefresher.refreshToken(context);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            }
        }
        return 1;
    }

    // Deleting Expenses from Server
    int deleteExpenses() throws IOException {
        // Deleted expenses are removed one by one; each accepted one is dropped locally before the
        // next request is sent.
        List<Transaction> expenseList = transactionDao.getDeletedExpenses();
        if (expenseList != null) {
            for (int i = 0; i < expenseList.size(); i++) {
                Transaction transaction = expenseList.get(i);

                // The server is addressed by record id and sent the current time in milliseconds,
                // while the local delete below uses the local transaction id.
                Response<ResponseData> response = apiClient.deleteExpense(transaction.getRecord_id(), new Date().getTime())
                        .execute();
                if (response.isSuccessful()) {
                    ResponseData result = response.body();
                    if (result.getCode() == 200) {
                        // Each accepted delete gets its own new executor, so local deletes for
                        // several expenses may finish in any order.
                        Executors.newSingleThreadExecutor()
                                .execute(() -> transactionDao.deleteTransaction(transaction.getTransaction_id()));
                    } else {
                        return 0;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                + jsonObject.getInt("result") + " ");
                        int resultCode = jsonObject.getInt("result");
                        String message = jsonObject.getString("message");

                        if (resultCode == 0 && message.equals("Token Expired")) {
                            TokenRefresher.refreshToken(context);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            }
        }
        return 1;
    }

    // Deleting Incomes from Server
    int deleteIncomes() throws IOException {
        // Same flow as deleteExpenses, but for incomes and the income delete endpoint.
        List<Transaction> deletedIncome = transactionDao.getDeletedIncomes();
        if (deletedIncome != null) {
            for (int i = 0; i < deletedIncome.size(); i++) {
                Transaction transaction = deletedIncome.get(i);
                // The record id goes to the server; the transaction id captured in the lambda
                // picks the local row to delete.
                Response<ResponseData> response = apiClient.deleteIncome(transaction.getRecord_id(), new Date().getTime())
                        .execute();
                if (response.isSuccessful()) {
                    ResponseData result = response.body();
                    if (result.getCode() == 200) {
                        // The local delete runs only after the server accepted this income.
                        Executors.newSingleThreadExecutor()
                                .execute(() -> transactionDao.deleteTransaction(transaction.getTransaction_id()));
                    } else {
                        return 0;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                + jsonObject.getInt("result") + " ");
                        int resultCode = jsonObject.getInt("result");
                        String message = jsonObject.getString("message");

                        if (resultCode == 0 && message.equals("Token Expired")) {
                            TokenRefresher.refreshToken(context);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }

            }
        }
        return 1;
    }
    // Uploading Expense Data

    int uploadNewExpenses() throws IOException {
        // The DAO already returns request objects, so each item is passed straight to storeExpense
        // without mapping.
        List<ServerTransactionNew> transactionList = transactionDao.getNewExpenses();
        if (transactionList.size() > 0) {
            for (int i = 0; i < transactionList.size(); i++) {
                ServerTransactionNew newTransaction = transactionList.get(i);
                // Items with a category id of 0 or below are skipped, not failed. The loop goes
                // on, no local write happens for them, and they do not change the return value,
                // e.g. a list with category ids [0, 5] sends only the second item.
                if (newTransaction.getCategory_id() > 0) {
                    Response<ApiTransactionStore> response = apiClient.storeExpense(newTransaction).execute();
                    if (response.isSuccessful()) {
                        ApiTransactionStore result = response.body();
                        if (result.getCode() == 200) {
                            // Updating Record Id of Transaction in Local Database
                            ExecutorService executorService = Executors.newSingleThreadExecutor();
                            // Writes the server id onto the local transaction whose id was carried
                            // in the request object.
                            executorService.execute(() -> transactionDao.setTransactionRecordId(newTransaction.getId(), result.getData().getId()));
                        } else {
                            // A rejected expense stops the loop, so the rest of the list waits for
                            // the next run.
                            return 0;
                        }
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                    + jsonObject.getInt("result") + " ");
                            int resultCode = jsonObject.getInt("result");
                            String message = jsonObject.getString("message");

                            if (resultCode == 0 && message.equals("Token Expired")) {
                                TokenRefresher.refreshToken(context);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                }
            }
        }
        return 1;
    }

    // Uploading Income Data
    int uploadNewIncomes() throws IOException {
        // Mirrors uploadNewExpenses for incomes, including skipping items without a positive
        // category id.
        List<ServerTransactionNew> incomeList = transactionDao.getNewIncomes();
        if (incomeList.size() > 0) {
            for (int i = 0; i < incomeList.size(); i++) {
                ServerTransactionNew newIncome = incomeList.get(i);
                // An income with category id 0 or below is never sent and leaves the method's
                // result unchanged.
                if (newIncome.getCategory_id() > 0) {
                    Response<ApiTransactionStore> response = apiClient.storeIncome(newIncome).execute();
                    if (response.isSuccessful()) {
                        ApiTransactionStore result = response.body();
                        if (result.getCode() == 200) {
                            // Updating Record Id of Transaction in Local Database
                            ExecutorService executorService = Executors.newSingleThreadExecutor();
                            // The server id is stored against the local id carried in the income's
                            // request object.
                            executorService.execute(() ->
                                    transactionDao.setTransactionRecordId(newIncome.getId(), result.getData().getId()));
                        } else {
                            return 0;
                        }
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                    + jsonObject.getInt("result") + " ");
                            int resultCode = jsonObject.getInt("result");
                            String message = jsonObject.getString("message");

                            if (resultCode == 0 && message.equals("Token Expired")) {
                                TokenRefresher.refreshToken(context);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                }
            }
        }
        return 1;
    }

    // Updating Categories to Server
    int updateCategories() throws IOException {
        // A null list is treated as no updates; for each updated category the request is keyed by
        // the server record id set just below.
        List<Category> categories = categoryDao.getUpdatedCategories();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                UpdateCategory category = new UpdateCategory();
                // Updates address the category by its server record id, not the local category id.
                // The same record id later picks the local row to flag.
                category.setCategory_id(categories.get(i).getRecord_id());
                category.setIcon_id(categories.get(i).getCategory_icon_id());
                category.setName(categories.get(i).getCategory_name());
                // "update" marks this payload as a change to an existing server category, unlike
                // the "store" value used for new ones.
                category.setType("update");
                // The same mapping as for new categories: 0 means "income" and anything else
                // "expense".
                category.setCategory_type(categories.get(i).getCategory_type() == 0 ? "income" : "expense");

                // Requests are sent in list order; the first rejection returns 0 and leaves the
                // remaining categories flagged as updated.
                Response<ResponseData> response = apiClient.updateCategory(category).execute();
                if (response.isSuccessful()) {
                    ResponseData result = response.body();
                    if (result.getCode() == 200) {
                        // After a 200, the local row with the server record id that was sent is
                        // flagged as synced.
                        Executors.newSingleThreadExecutor().execute(() -> categoryDao.markCategorySynced(category.getCategory_id()));
                    } else {
                        return 0;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                + jsonObject.getInt("result") + " ");
                        int resultCode = jsonObject.getInt("result");
                        String message = jsonObject.getString("message");

                        if (resultCode == 0 && message.equals("Token Expired")) {
                            TokenRefresher.refreshToken(context);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }

            }
        }
        return 1;
    }

    // Updating Expense Transaction Data
    int updateExpenses() throws IOException {
        // Each updated expense is turned into its own request; a null list returns 1 without any
        // call.
        List<Transaction> transactionList = transactionDao.getUpdatedExpenses();
        if (transactionList != null) {

            for (int i = 0; i < transactionList.size(); i++) {
                UpdateExpenseNew updateTransaction = new UpdateExpenseNew();
                // The local transaction id is kept in the request so the synced flag can be set on
                // the right row after the reply.
                updateTransaction.setTranSac_id(transactionList.get(i).getTransaction_id());
                updateTransaction.setAmount(transactionList.get(i).getTransaction_amount());
                // The category's server record id is looked up per transaction by its local id.
                // This is one DAO query on the calling thread for each item.
                updateTransaction.setCategory_id(transactionDao.getCategoryRecordId(transactionList.get(i).getTransaction_id()));
                updateTransaction.setDate(transactionList.get(i).getTransaction_date().getTime());
                // The server identifies the expense by its record id, not by the local transaction
                // id set above.
                updateTransaction.setExpense_id(transactionList.get(i).getRecord_id());
                updateTransaction.setNote(transactionList.get(i).getTransaction_note());
                // The schedule is always sent as "none" for updated expenses.
                updateTransaction.setSchedule("none");

                Response<ResponseData> response = apiClient.updateExpense(updateTransaction).execute();
                if (response.isSuccessful()) {
                    ResponseData result = response.body();
                    if (result.getCode() == 200) {
                        // Only after body code 200 is the local row flagged as synced, by the
                        // transaction id stored in the request.
                        Executors.newSingleThreadExecutor().execute(() ->
                                transactionDao.markTransactionSynced(updateTransaction.getTranSac_id()));
                    } else {
                        return 0;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                + jsonObject.getInt("result") + " ");
                        int resultCode = jsonObject.getInt("result");
                        String message = jsonObject.getString("message");

                        if (resultCode == 0 && message.equals("Token Expired")) {
                            TokenRefresher.refreshToken(context);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            }
        }
        return 1;
    }
    // Updating Income Transaction Data

    int updateIncomes() throws IOException {
        // Same flow as updateExpenses, but it builds income update requests and calls the income
        // endpoint.
        List<Transaction> incomeList = transactionDao.getUpdatedIncomes();
        if (incomeList != null) {
            for (int i = 0; i < incomeList.size(); i++) {
                UpdateIncomeNew updateTransaction = new UpdateIncomeNew();
                updateTransaction.setTranSac_id(incomeList.get(i).getTransaction_id());
                updateTransaction.setAmount(incomeList.get(i).getTransaction_amount());
                // Looks up the server category record id for this income from its local
                // transaction id.
                updateTransaction.setCategory_id(transactionDao.getCategoryRecordId(incomeList.get(i).getTransaction_id()));
                updateTransaction.setDate(incomeList.get(i).getTransaction_date().getTime());
                // The income's server record id tells the server which record to change.
                updateTransaction.setIncome_id(incomeList.get(i).getRecord_id());
                updateTransaction.setNote(incomeList.get(i).getTransaction_note());
                updateTransaction.setSchedule("none");

                Response<ResponseData> response = apiClient.updateIncome(updateTransaction).execute();
                if (response.isSuccessful()) {
                    ResponseData result = response.body();
                    if (result.getCode() == 200) {
                        // The flag is set asynchronously by local transaction id once the server
                        // accepted the update.
                        Executors.newSingleThreadExecutor().execute(() ->
                                transactionDao.markTransactionSynced(updateTransaction.getTranSac_id()));
                    } else {
                        return 0;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                                + jsonObject.getInt("result") + " ");
                        int resultCode = jsonObject.getInt("result");
                        String message = jsonObject.getString("message");

                        if (resultCode == 0 && message.equals("Token Expired")) {
                            TokenRefresher.refreshToken(context);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            }
        }
        return 1;
    }

    // Updating Wallet Data
    int updateWallet() throws IOException {
        // Handles one updated wallet per call; it sends the wallet's server record id with its
        // current initial amount.
        Wallet wallet = walletDao.getUpdatedWallet();
        if (wallet != null) {
            Response<ApiWallet> response = apiClient.updateWallet(wallet.getRecord_id(),
                    wallet.getWallet_initial_amount()).execute();
            if (response.isSuccessful()) {
                // This is logged at error level for any 2xx reply, before the body code is
                // checked.
                Log.e(tag, "Update Wallet To Server is successful");
                ApiWallet result = response.body();
                if (result.getCode() == 200) {
                    // After a 200, every local wallet row is flagged as synced, not only the one
                    // that was sent.
                    Executors.newSingleThreadExecutor().execute(() -> walletDao.markWalletsSynced());
                } else {
                    // A 2xx reply with a body code other than 200 returns 0, and no wallet row is
                    // flagged.
                    return 0;
                }
            } else {
                try {

                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                            + jsonObject.getInt("result") + " ");
                    int resultCode = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    if (resultCode == 0 && message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(context);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                return 0;
            }
        }
        return 1;
    }

    // Sending Initial Amount to Server
    int createWallet() throws IOException {
        // Only a wallet returned as new is sent; without one, the method logs that and counts it
        // as success.
        Wallet wallet = walletDao.getNewWallet(); // getting Initial Wallet Amount
        if (wallet != null) {
            // Only the initial amount goes in the request, and the id the server returns becomes
            // the local record id.
            Response<ApiWallet> response = apiClient.submitInitialWallet(wallet.getWallet_initial_amount())
                    .execute();
            if (response.isSuccessful()) {
                ApiWallet result = response.body();
                if (result.getCode() == 200) {
                    // Unlike the other methods, this write runs on the calling thread. It stores
                    // the id returned by the server as the record id of every wallet row and
                    // flags them as synced.
                    walletDao.setWalletRecordId(result.getData().getId());
                } else {
                    // On a body code other than 200, the server's message is logged before
                    // returning 0.
                    Log.e(tag, result.getMessage());
                    return 0;
                }
            } else {
                try {

                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Log.e(tag, "Fail in Budget Sending " + jsonObject.getString("message") + " "
                            + jsonObject.getInt("result") + " ");
                    int resultCode = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    if (resultCode == 0 && message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(context);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        } else {
            // A missing new wallet is not a failure: the caller gets 1, the same as after a
            // successful create.
            Log.e(tag, "No Created Wallet");
            return 1;
        }
        return 1;
    }
}
