/*
 * Tests MainActivity against the local server that ServerBackedTest starts. Each test seeds server
 * rows through ApiClient, starts the activity with Robolectric, then polls preferences and the
 * Room database until the sync has settled. The tests cover a returning user's full download, that
 * many rows do not each get their own thread, and that an error reply to each sync callback
 * releases the blocked screen. They also cover the update prompt driven by the stored latest
 * version, the delayed server page dialog and the sync icon with and without a network. Every test
 * marks the user "old", so the returning-user path runs.
 */
package com.quametec.bit.quametec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.quametec.bit.quametec.api_object.ApiBudgetAll;
import com.quametec.bit.quametec.api_object.ApiCategoryAll;
import com.quametec.bit.quametec.api_object.ApiIcon;
import com.quametec.bit.quametec.api_object.ApiTransactionAll;
import com.quametec.bit.quametec.entity.Wallet;
import com.quametec.bit.quametec.model.ServerBudget;
import com.quametec.bit.quametec.model.ServerTransactionNew;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityTest extends ServerBackedTest {

    /**
     * Builds a "store" row dated now, used both for storeExpense and storeIncome. The endpoint it
     * is sent to decides whether it counts as income or expense.
     */
    private static ServerTransactionNew transaction(int amount, int category) {
        ServerTransactionNew row = new ServerTransactionNew();
        row.setType("store");
        row.setAmount(amount);
        row.setCategory_id(category);
        row.setDate(System.currentTimeMillis());
        return row;
    }

    @Test
    public void returningUserGetsWalletIconsCategoriesBudgetsIncomesAndExpensesBack() throws Exception {
        // Logs in through the google provider and saves the token before the activity starts,
        // because every later server call is authorised with it.
        user.edit().putString("token", ApiClient.init(app).userLogin("U Ba", null, "g-9", "google", 2, "", "un")
                .execute().body().getData().getToken()).putString("user_type", "old").commit();
        ApiClient api = ApiClient.init(app);
        // The server starts with an initial wallet of 5000, an expense of 1200 in category 1 and
        // an income of 3000 in category 6.
        api.submitInitialWallet(5000).execute();
        api.storeExpense(transaction(1200, 1)).execute();
        api.storeIncome(transaction(3000, 6)).execute();
        ServerBudget budget = new ServerBudget();
        budget.setType("store");
        budget.setName("Food");
        budget.setAmount(20000);
        budget.setDuration("1");
        budget.setCategory("1");
        budget.setStarting_date(System.currentTimeMillis());
        // 86400000 ms is one day, so the budget runs from now until the same time tomorrow.
        budget.setEnding_date(System.currentTimeMillis() + 86400000L);
        api.storeBudget(budget).execute();

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waits until the icon download has cleared "initial_icon" and both seeded transactions
        // have reached the local table.
        waitFor(() -> !myanmar.getBoolean("initial_icon", true) && number("select count(*) from `Transaction`") == 2);
        // 6800 = 5000 initial + 3000 income − 1200 expense, so the local balance is derived from
        // the downloaded rows.
        assertEquals(6800, number("select wallet_amount from Wallet"));
        assertEquals(5000, number("select wallet_initial_amount from Wallet"));
        // Type 0 holds the 3000 income and type 1 holds the 1200 expense.
        assertEquals(3000, number("select transaction_amount from `Transaction` where transaction_type=0"));
        assertEquals(1200, number("select transaction_amount from `Transaction` where transaction_type=1"));
        assertEquals(20000, number("select budget_amount from Budget"));
        assertTrue(number("select count(*) from Icon") > 0);
        assertTrue(number("select count(*) from Category") > 0);
        // The progress dialog that blocks the screen during sync must be gone once everything is
        // stored.
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void aReturningUsersRowsAreWrittenWithoutAThreadEach() throws Exception {
        skipLogin();
        user.edit().putString("user_type", "old").commit();
        ApiClient api = ApiClient.init(app);
        api.submitInitialWallet(5000).execute();
        // 40 expenses plus 40 incomes make 80 rows to download.
        for (int i = 0; i < 40; i++) {
            api.storeExpense(transaction(10, 1)).execute();
            api.storeIncome(transaction(20, 6)).execute();
        }
        // The thread count is taken before the activity starts. Writing 80 rows with a thread each
        // would push it well past the margin of 20.
        int threads = Thread.getAllStackTraces().size();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> !myanmar.getBoolean("initial_icon", true) && !main.progressDialog.isShowing());
        // await gives finished threads up to 5 s to end without failing; the assertion comes after
        // it.
        await(() -> Thread.getAllStackTraces().size() < threads + 20);
        assertTrue(Thread.getAllStackTraces().size() < threads + 20);
        assertEquals(80, number("select count(*) from `Transaction`"));
    }

    /** A sync step answered with an error code: the screen it blocked is let go. */
    private static <T> void answer(MainActivity main, Callback<T> step, Class<T> reply) throws Exception {
        // Recreates the blocked state a sync step sets up: the dialog showing and the window
        // ignoring touches.
        main.progressDialog.show();
        main.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Gson builds the step's reply type from a body with code 500, and the callback is called
        // directly with a null Call.
        step.onResponse(null, Response.success(new Gson().fromJson("{\"code\":500,\"message\":\"Server error\"}", reply)));
        // Passes only when the dialog is hidden and the not-touchable flag has also been cleared.
        waitFor(() -> !main.progressDialog.isShowing()
                && (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
    }

    @Test
    public void aSyncTheServerRefusesOrAnswersWithAnErrorCodeUnblocksTheScreen() throws Exception {
        // An "expired" token makes the server refuse the startup sync, and the screen must still
        // end up unblocked.
        user.edit().putString("token", "expired").putString("user_type", "old").commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> !main.progressDialog.isShowing()
                && (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);

        // Each callback class is driven on its own, so every sync step is checked for releasing
        // the screen after an error code.
        answer(main, new IconCallback(main), ApiIcon.class);
        answer(main, new OldCategoryCallback(main), ApiCategoryAll.class);
        answer(main, new BudgetCallback(main), ApiBudgetAll.class);
        answer(main, new IncomeCallback(main), ApiTransactionAll.class);
    }

    @Test
    public void aNewerVersionInTheCentralLinksAsksForAnUpdate() throws Exception {
        skipLogin();
        user.edit().putString("user_type", "old").commit();
        // A false "initial_icon" skips the icon download, so only the version check matters.
        myanmar.edit().putBoolean("initial_icon", false).commit();
        // With "6" stored as the latest version, no update dialog appears.
        links.edit().putString("latest_app_version", "6").putString("download_link", server.base() + "/app.apk").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        links.edit().putString("latest_app_version", "7").commit();
        // Pausing and resuming reruns the check, so "7" is read without recreating the activity.
        main.pause().resume();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // Not cancelable, so the dialog cannot be dismissed without pressing a button.
        assertFalse(shadowOf(update).isCancelable());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(server.base() + "/app.apk", store.getDataString());
    }

    @Test
    public void theServersPageShowsThreeSecondsAfterItsReplyUnlessTheScreenIsFinished() throws Exception {
        skipLogin();
        user.edit().putString("user_type", "old").commit();
        myanmar.edit().putBoolean("initial_icon", false).commit();
        // The "webview" flag makes the activity show connectionDialog three seconds after the
        // server replies.
        links.edit().putBoolean("webview", true).commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MainActivity finished = Robolectric.setupActivity(MainActivity.class);
        // Both activities have had their reply once their dialog exists.
        await(() -> main.connectionDialog != null && finished.connectionDialog != null);
        // Finishing the second activity within the three seconds must keep its dialog from
        // showing.
        finished.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(main.connectionDialog.isShowing());
        assertFalse(finished.connectionDialog.isShowing());
    }

    @Test
    public void syncIconSendsTheLocalWalletOrAsksForAConnection() throws Exception {
        skipLogin();
        user.edit().putString("user_type", "old").commit();
        myanmar.edit().putBoolean("initial_icon", false).commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // read runs the insert off the main thread, as Room requires, giving a local wallet of
        // 2500.
        read(() -> db().getWalletDao().insert(new Wallet(1, 2500, 2500)));
        View sync = main.findViewById(R.id.iv_sync_data_to_server);

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, a tap shows the need-connection dialog and starts no sync
        // animation.
        shadowOf(network).setActiveNetworkInfo(null);
        sync.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.txt_about_need_connection));
        assertNull(sync.getAnimation());

        // Once the network is back, a tap animates the icon and uploads the wallet, seen when the
        // server's initial balance becomes 2500.
        shadowOf(network).setActiveNetworkInfo(online);
        sync.performClick();
        assertNotNull(sync.getAnimation());
        waitFor(() -> ApiClient.init(app).getInitialWallet().execute().body().getData().getInitial_balance() == 2500);
    }
}
