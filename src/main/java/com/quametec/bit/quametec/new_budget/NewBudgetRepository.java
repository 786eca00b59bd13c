/*
 * Stores a new budget locally and then, on background threads, applies pending category exclusions
 * and uploads it. insertBudget writes the row, and a positive row id leads to
 * syncBudgetAfterInsert, which builds a ServerBudget and enqueues the upload when the network is
 * up and the "auto_sync" preference is "on". BudgetSendCallback reads context and tag from here
 * and calls back into updateServerId, which writes the server id onto the local row.
 */
package com.quametec.bit.quametec.new_budget;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiBudgetStore;
import com.quametec.bit.quametec.category_for_budget.CategoryBudgetActivity;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.dao.BudgetDao;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.model.ServerBudget;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.connectivity.NetworkUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

class NewBudgetRepository {
    /**
     * Holds the Application; it is used for the network check and, through the callback, for the
     * token refresh.
     */
    public Context context;
    String tag = NewBudgetRepository.class.getSimpleName();
    private BudgetDao budgetDao;
    private CategoryDao categoryDao;
    private ApiClient apiClient;
    private SharedPreferences preferences;
    /**
     * Read at construction and read again before each upload, so a later change of the preference
     * still applies; "on" when the key is unset.
     */
    private String autoSync;

    NewBudgetRepository(Application appInstance) {
        QuameTecDB db = QuameTecDB.getInstance(appInstance);
        context = appInstance;
        budgetDao = db.getBudgetDao();
        categoryDao = db.getCategoryDao();
        apiClient = ApiClient.init(appInstance);
        preferences = appInstance.getSharedPreferences("sp_first", Context.MODE_PRIVATE);
        autoSync = preferences.getString("auto_sync", "on");
    }

    /**
     * Runs on its own thread after a successful insert. Excluded categories are deleted and the
     * shared static list is cleared so the next budget starts empty. The budget is sent only when
     * the network is up and auto sync is "on".
     */
    private void syncBudgetAfterInsert(Budget newBudget, int budgetLocalId) {
        Executors.newSingleThreadExecutor().execute(() -> {

            // A static list shared with CategoryBudgetActivity; it is cleared only when non-empty,
            // and only after the DAO call.
            List<Integer> excludedIds = CategoryBudgetActivity.excludedCategoryIds;
            if (excludedIds != null && excludedIds.size() > 0) {
                // A count of zero is logged as a failure but does not stop the upload below.
                int count = categoryDao.excludeCategoriesFromBudget(CategoryBudgetActivity.excludedCategoryIds);
                CategoryBudgetActivity.excludedCategoryIds.clear();
                if (count > 0) {
                    Log.e(tag, "Success updateCategory For Budget.");
                } else {
                    Log.e(tag, "fail updateCategory For Budget.");
                }
            }

            autoSync = preferences.getString("auto_sync", "on");
            if (NetworkUtils.isNetworkAvailable(context) && autoSync.equals("on")) {
                Log.e(tag, "Get Connection");
                List<Integer> categoryIds = categoryDao.getBudgetCategoryRecordIds();
                // comma-separated category ids, or "all" when there are none
                StringBuilder categories = new StringBuilder();
                if (categoryIds != null) {
                    if (categoryIds.size() > 0) {
                        for (int id : categoryIds) {
                            categories.append(id).append(",");
                        }
                        // Drops the trailing comma, e.g. ids 3 and 7 build "3,7," and end as
                        // "3,7".
                        categories = new StringBuilder(categories.substring(0, categories.length() - 1));
                    } else {
                        categories = new StringBuilder("all");
                    }
                } else {
                    categories = new StringBuilder("all");
                }

                ServerBudget serverBudget = new ServerBudget();
                // The local row id goes out as the id so BudgetSendCallback can map the returned
                // server id back to this row.
                serverBudget.setId(budgetLocalId);
                serverBudget.setName(newBudget.getBudget_name());
                serverBudget.setAmount(newBudget.getBudget_amount());
                serverBudget.setCategory(categories.toString());
                serverBudget.setNotification(newBudget.getNotification());
                // Duration is the schedule id as text, e.g. schedule id 2 becomes "2".
                serverBudget.setDuration("" + newBudget.getF_budget_schedule_id());
                // Both dates are sent as the millisecond values from getTime().
                serverBudget.setStarting_date(newBudget.getBudget_start_date().getTime());
                serverBudget.setEnding_date(newBudget.getBudget_end_date().getTime());

                sendBudgetToServer(serverBudget);
            }
        });
    }

    private void sendBudgetToServer(ServerBudget serverBudget) {
        Call<ApiBudgetStore> budgetStore =
                apiClient.storeBudget(serverBudget);
        // enqueue runs the request asynchronously and delivers the reply, or any failure, to
        // BudgetSendCallback.
        budgetStore.enqueue(new BudgetSendCallback(this, serverBudget));
    }

    final void updateServerId(int localID, int serverId) {
        // The DAO write runs on a new thread, not on the thread that delivers the Retrofit
        // callback.
        Executors.newSingleThreadExecutor().execute(() -> {
            budgetDao.setBudgetRecordId(localID, serverId);
            Log.e(tag, "Update Budget is successful");
        });
    }

    void insertBudget(Budget budget) {
        // Each call starts a new single-thread executor, so the insert never runs on the caller's
        // thread; its thread ends once the insert is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            long row = budgetDao.insertBudget(budget);
            // The DAO returns the new row id; only a positive one starts the sync, so an insert
            // that yields no row sends nothing.
            if (row > 0) {
                Log.e(tag, "Success inserting new Budget.");
                // The long row id is narrowed to int for the ServerBudget id.
                syncBudgetAfterInsert(budget, (int) row);
            }
        });
        // shutdown still lets the already queued insert run, but the executor takes no further
        // tasks.
        executor.shutdown();
    }

}
