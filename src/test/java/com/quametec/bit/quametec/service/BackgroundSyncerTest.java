/*
 * Checks two-way sync against the server. Rows are inserted locally with SQL using flag 0 and
 * record_id 0, and sync() runs BackgroundSyncer and waits for its work. The server is then read
 * through ApiClient, and each local row is expected to show flag 1 and its server id in record_id.
 * AsyncTasks run on the test's single-thread executor, so an empty task submitted later acts as a
 * barrier behind them. Other tests cover an expired token, an unreachable budget URL, and whether
 * MyService queues the sync according to the auto_sync preference.
 */
package com.quametec.bit.quametec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.api_object.BudgetData;
import com.quametec.bit.quametec.api_object.CategoryData;
import com.quametec.bit.quametec.api_object.TransactionData;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncerTest extends SignedInTest {
    /**
     * A single thread runs tasks in submission order, which the barrier in sync() depends on.
     */
    private final ExecutorService tasks = Executors.newSingleThreadExecutor();

    /** The default categories kept locally, and the service's tasks run on an executor of the test's. */
    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        writable().execSQL("insert into Icon (icon_id) values (1)");
        // server defaults 1 Food (expense) and 6 Salary (income), under their server ids
        writable().execSQL("insert into Category values (1,'Food',1,1,'default',1,1,1,1,0), (6,'Salary',1,0,'default',1,1,1,6,0)");
    }

    /** Starts a sync as the service does, waits for both tasks, then for the answers written back. */
    private void sync() throws Exception {
        // startSync() queues its AsyncTasks on the test's executor, and get() on the empty task
        // returns only after they have all run.
        new BackgroundSyncer(app).startSync();
        tasks.submit(() -> { }).get();
        Thread.sleep(500); // DataSyncer writes the answers back on executors of its own
        // Callbacks posted to the main looper by the sync run here, before the assertions read the
        // database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ApiClient api() {
        return ApiClient.init(app);
    }

    private TransactionData only(List<TransactionData> list) {
        assertEquals(1, list.size());
        return list.get(0);
    }

    /**
     * Only user-made categories, those with status "new", are kept, each as "id,name", so the two
     * defaults never appear.
     */
    private List<String> serverCategories() throws Exception {
        List<String> names = new ArrayList<>();
        for (CategoryData c : api().getInitialCategories().execute().body().getExpense_categories()) {
            if (c.getStatus().equals("new")) names.add(c.getId() + "," + c.getName());
        }
        return names;
    }

    /** A wallet, a category, an income, an expense (in the new category) and a budget, all new. */
    private void addNewRows() {
        writable().execSQL("insert into Wallet values (1,5000,5000,0,0)");
        writable().execSQL("insert into Category values (7,'Taxi',1,1,'new',1,1,0,0,0)");
        // An income of 300 in category 6 and an expense of 40 in category 7, dated one and two
        // days after the epoch in milliseconds.
        writable().execSQL("insert into `Transaction` values (1,300,'pay',86400000,'',0,6,'1',1,0,0), (2,40,'ride',172800000,'',1,7,'1',1,0,0)");
        // The budget start of 1000000 ms is expected on the server as 1000, that is, in seconds.
        writable().execSQL("insert into Budget values (1,'June',900,1000000,2000000,1,'2',1,0,0)");
    }

    @Test
    public void newRowsReachTheServerAndComeBackSynced() throws Exception {
        addNewRows();
        sync();
        sync(); // the expense waits for its category's server id, written back after the first run

        int wallet = api().getInitialWallet().execute().body().getData().getId();
        assertEquals(5000, api().getInitialWallet().execute().body().getData().getInitial_balance());
        // The expected strings put commas between columns and semicolons between rows, as in
        // "1;1;1;1" below.
        assertEquals("1," + wallet, local("select flag,record_id from Wallet"));
        String taxi = serverCategories().get(0);
        assertEquals(1, serverCategories().size());
        // After the first sync the local Taxi row holds the id the server gave it, which the
        // expense then refers to.
        assertEquals("1," + taxi.split(",")[0], local("select flag,record_id from Category where category_id=7"));
        TransactionData income = only(api().getIncomes().execute().body().getData());
        assertEquals(300, income.getAmount());
        TransactionData expense = only(api().getExpenses().execute().body().getData());
        assertEquals(taxi, expense.getCategory().getId() + "," + expense.getCategory().getName());
        assertEquals("1," + income.getId() + ";1," + expense.getId(), local("select flag,record_id from `Transaction` order by transaction_id"));
        BudgetData budget = api().getBudgets().execute().body().getData().get(0);
        assertEquals(1, budget.getNotification());
        assertEquals(1000, budget.getStarting_date());
        assertEquals("1," + budget.getId(), local("select flag,record_id from Budget"));
    }

    @Test
    public void changedRowsReachTheServerAndComeBackSynced() throws Exception {
        addNewRows();
        sync();
        sync();
        // Setting flag back to 0 while record_id is kept marks these rows as changed, so the sync
        // updates the existing server records.
        writable().execSQL("update Wallet set wallet_initial_amount=7000, flag=0");
        writable().execSQL("update Category set category_name='Cab', flag=0 where category_id=7");
        writable().execSQL("update `Transaction` set transaction_amount=transaction_amount+1, flag=0");
        sync();

        assertEquals(7000, api().getInitialWallet().execute().body().getData().getInitial_balance());
        assertTrue(serverCategories().get(0).endsWith(",Cab"));
        // 300 + 1 = 301 for the income, and 40 + 1 = 41 for the expense.
        assertEquals(301, only(api().getIncomes().execute().body().getData()).getAmount());
        TransactionData expense = only(api().getExpenses().execute().body().getData());
        assertEquals(41, expense.getAmount());
        assertEquals("Cab", expense.getCategory().getName());
        assertEquals("1;1;1;1", local("select flag from Wallet union all select flag from Category where category_id=7 union all select flag from `Transaction`"));
    }

    @Test
    public void deletedRowsDisappearOnBothSides() throws Exception {
        addNewRows();
        writable().execSQL("insert into Category values (8,'Toys',1,1,'new',1,1,0,0,0)");
        sync();
        sync();
        // A status of 0 with flag 0 marks rows as deleted. After the sync they are gone locally
        // and on the server.
        writable().execSQL("update `Transaction` set status=0, flag=0");
        writable().execSQL("update Category set c_status=0, flag=0 where category_id=8");
        writable().execSQL("update Budget set status=0, flag=0");
        sync();

        assertEquals(0, api().getIncomes().execute().body().getData().size());
        assertEquals(0, api().getExpenses().execute().body().getData().size());
        // Only Toys (category 8) was deleted, so Taxi remains the one user category.
        assertEquals(1, serverCategories().size());
        assertEquals(0, api().getBudgets().execute().body().getData().size());
        assertEquals("0,0,0", local("select (select count(*) from `Transaction`), (select count(*) from Category where category_id=8), (select count(*) from Budget)"));
    }

    @Test
    public void expiredTokenStopsTheRunAndIsRenewedForTheNext() throws Exception {
        SharedPreferences user = app.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        // The server did not issue this token, so the first run sends nothing and leaves the
        // wallet at flag 0 and record_id 0, while a new token is stored.
        user.edit().putString("token", "not-issued").commit();
        writable().execSQL("insert into Wallet values (1,5000,5000,0,0)");
        sync();
        assertEquals("0,0", local("select flag,record_id from Wallet"));
        assertNotEquals("not-issued", user.getString("token", ""));

        // The second run uses the renewed token and uploads the wallet.
        sync();
        assertEquals(5000, api().getInitialWallet().execute().body().getData().getInitial_balance());
    }

    @Test
    public void budgetTaskFailsWhenTheServerCannotBeReached() throws Exception {
        writable().execSQL("insert into Budget values (1,'June',900,1000000,2000000,1,'2',1,0,0)");
        int closed;
        // Binding to port 0 picks a free port, and closing the socket leaves nothing listening
        // there, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing the budget link at the closed port makes only the budget task fail, and the
        // failure is logged under its tag.
        links.edit().putString("fragment_budget", "http://127.0.0.1:" + closed + "/api/budgets").commit();
        sync();
        List<String> said = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BudgetSyncTask")) said.add(item.msg);
        assertTrue(said.contains("Fail in Background Budget sending"));
        assertFalse(said.contains("Success in Background Budget sending"));
    }

    /**
     * Collects the AsyncTasks that MyService starts without running them. The loop waits up to 200
     * × 10 ms = 2 s for the main looper to have pending work, then runs that work and destroys the
     * service.
     */
    private List<Runnable> serviceStarted(String autoSync) throws Exception {
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        app.getSharedPreferences("sp_first", Context.MODE_PRIVATE).edit().putString("auto_sync", autoSync).commit();
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
        return queued;
    }

    @Test
    public void serviceSchedulesTheSyncerOnlyWhenAutoSyncIsOn() throws Exception {
        // With auto_sync "on" two tasks are queued and the interval is 15 × 60 × 1000 = 900000 ms,
        // while with "off" nothing is queued.
        assertEquals(2, serviceStarted("on").size());
        assertEquals(15 * 60 * 1000, MyService.intervalMillis);
        assertEquals(0, serviceStarted("off").size());
    }
}
