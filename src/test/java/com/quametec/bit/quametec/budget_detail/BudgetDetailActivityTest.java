/*
 * Tests the budget detail screen, opened with the extras the budget list sends, against the local
 * Room database and the server. spend() adds a category with one transaction dated now.
 * storedBudget() puts one monthly budget on the server and locally under the server's id.
 * confirmDelete() taps delete and accepts the dialog. The tests cover a running budget's daily
 * amount, progress and pie chart, the messages for ended and overspent budgets, deletion online,
 * offline and with an expired token, and the cases where there is nothing to delete.
 */
package com.quametec.bit.quametec.budget_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.mikephil.charting.charts.PieChart;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Icon;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.model.ServerBudget;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class BudgetDetailActivityTest extends SignedInTest {
    /**
     * One day in milliseconds. Every start and end extra is NOW plus or minus whole days.
     */
    private static final long DAY = 86400000L;
    /**
     * Fixed when the class loads, so all dates in a test are measured from the same instant.
     */
    private static final long NOW = System.currentTimeMillis();
    private QuameTecDB database;

    @Before
    public void setUp() throws Exception {
        database = QuameTecDB.getInstance(app);
        // Icon 1 goes in first because every category that spend() creates points at it.
        Icon icon = new Icon();
        icon.setIcon_id(1);
        read(() -> database.getIconDao().insertAll(Collections.singletonList(icon)));
    }

    private void spend(String name, int amount) throws Exception {
        read(() -> {
            Category category = new Category();
            category.setCategory_name(name);
            category.setCategory_icon_id(1);
            Transaction t = new Transaction();
            // The category's generated id is what links the transaction to it.
            t.setTransaction_category_id((int) database.getCategoryDao().insertCategory(category));
            t.setTransaction_type(1);
            t.setTransaction_amount(amount);
            // Dated now, so the transaction falls between the budget's start two days back and its
            // end.
            t.setTransaction_date(new Date());
            return database.getTransactionDao().insertTransaction(t);
        });
    }

    /** The intent BudgetFragment's list sends, for a budget that began two days ago. */
    private BudgetDetailActivity open(int budgetId, int recordId, int amount, int spent, long end) {
        // The (Long) casts make the compiler pick putExtra's Serializable overload, so the dates
        // travel as Long objects.
        Intent intent = new Intent(app, BudgetDetailActivity.class).putExtra("budget_id", budgetId)
                .putExtra("record_id", recordId).putExtra("budget_amount", amount)
                .putExtra("expense_amount", spent).putExtra("start_date", (Long) (NOW - 2 * DAY))
                .putExtra("end_date", (Long) end);
        // setup() runs create through resume, and the idle then runs the work posted to fill the
        // views.
        BudgetDetailActivity activity = Robolectric.buildActivity(BudgetDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView view(BudgetDetailActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(BudgetDetailActivity activity, int id) {
        return view(activity, id).getText().toString();
    }

    /** A monthly budget held by the server and, under the server's id, here. */
    private int[] storedBudget() throws Exception {
        ServerBudget sent = new ServerBudget();
        sent.setName("month");
        sent.setAmount(10000);
        sent.setDuration("2");
        sent.setCategory("all");
        sent.setStarting_date(NOW - 2 * DAY);
        sent.setEnding_date(NOW + 7 * DAY);
        int recordId = ApiClient.init(app).storeBudget(sent).execute().body().getData().getId();
        Budget budget = new Budget();
        budget.setBudget_name("month");
        budget.setBudget_amount(10000);
        budget.setBudget_start_date(new Date(NOW - 2 * DAY));
        budget.setBudget_end_date(new Date(NOW + 7 * DAY));
        budget.setF_budget_schedule_id("2");
        budget.setRecord_id(recordId);
        budget.setFlag(1);
        // Returns the local row id first and the server id second. insertBudget's long id is
        // narrowed to an int to fit the intent extra.
        return new int[]{(int) (long) read(() -> database.getBudgetDao().insertBudget(budget)), recordId};
    }

    private void confirmDelete(BudgetDetailActivity activity) {
        // The delete image is tapped directly, and the positive button of the latest dialog is the
        // confirmation. The activity must be finishing afterwards.
        activity.deleteImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private boolean serverHasBudgets() throws Exception {
        // True while the server's budget list is not empty.
        return !ApiClient.init(app).getBudgets().execute().body().getData().isEmpty();
    }

    @Test
    public void showsTheBudgetItsSpendingADayProgressAndCategories() throws Exception {
        // Two categories spending 3000 and 2000 make 5000 of a 10000 budget, so the progress bar
        // should read 50.
        spend("food", 3000);
        spend("rent", 2000);
        BudgetDetailActivity activity = open(1, 0, 10000, 5000, NOW + 7 * DAY);

        // 5,000 left over today and the 7 days after it
        assertEquals("\u1046\u1042\u1045", text(activity, R.id.tv_budget_detail_dailyExpense));
        assertEquals("\u1041\u1040,\u1040\u1040\u1040", text(activity, R.id.tv_budget_detail_budget));
        assertTrue(text(activity, R.id.tv_budget_detail_date).contains(" \u1019\u103e "));
        // The expense text arrives later than the first layout, so the test waits while time
        // passes instead of asserting at once.
        awaitWhileTimePasses(() -> text(activity, R.id.tv_budget_detail_expense).equals("\u1045,\u1040\u1040\u1040"));
        assertEquals(50, ((NumberProgressBar) activity.findViewById(R.id.pb_budget_detail_expense)).getProgress());

        // a tap just right of the pie's centre falls on the first slice, food's
        PieChart pie = activity.findViewById(R.id.pc_budget_category);
        float x = pie.getWidth() / 2f + 5, y = pie.getHeight() / 2f + 1;
        // A down and an up at the same spot count as a tap. The chart then shows a snackbar with
        // the slice's category name and amount.
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("food  :  \u1043,\u1040\u1040\u1040", text(activity, R.id.snackbar_text));
    }

    @Test
    public void endedAndOverspentBudgetsShowTheirMessagesInsteadOfADailyAmount() throws Exception {
        // An end date one day in the past makes an ended budget. The daily line shows a message
        // instead of an amount, and with nothing spent the expense settles on its expected text.
        BudgetDetailActivity ended = open(1, 0, 10000, 0, NOW - DAY);
        assertTrue(text(ended, R.id.tv_budget_detail_dailyExpense).startsWith("\u101e\u1000\u103a\u1010\u1019\u103a\u1038"));
        awaitWhileTimePasses(() -> text(ended, R.id.tv_budget_detail_expense).equals("\u1040"));

        // Spending 12000 against a budget of 10000 pushes the bar to its cap of 100 and turns the
        // daily line red with the overspent message.
        spend("food", 12000);
        BudgetDetailActivity overspent = open(1, 0, 10000, 12000, NOW + 7 * DAY);
        NumberProgressBar bar = overspent.findViewById(R.id.pb_budget_detail_expense);
        awaitWhileTimePasses(() -> bar.getProgress() == 100);
        assertTrue(text(overspent, R.id.tv_budget_detail_dailyExpense).startsWith("\u1021\u101e\u102f\u1036\u1038"));
        assertEquals(app.getResources().getColor(R.color.red_color),
                view(overspent, R.id.tv_budget_detail_dailyExpense).getCurrentTextColor());
    }

    @Test
    public void deleteRemovesTheBudgetHereAndOnTheServer() throws Exception {
        int[] ids = storedBudget();
        // The ids come from storedBudget(), so the delete acts on a budget that both sides hold.
        confirmDelete(open(ids[0], ids[1], 10000, 0, NOW + 7 * DAY));

        // Both the server's list and the local table must end up empty. Afterwards the
        // budget_warning preference is true.
        awaitWhileTimePasses(() -> !serverHasBudgets() && number("select count(*) from Budget") == 0);
        assertTrue(app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).getBoolean("budget_warning", false));
    }

    @Test
    public void offlineOrWithAnExpiredTokenTheBudgetEndsHereOnlyAndWaitsForSync() throws Exception {
        int[] ids = storedBudget();
        // The current network info is kept so the second half of the test can restore it.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, the delete cannot reach the server.
        shadowOf(network).setActiveNetworkInfo(null);
        confirmDelete(open(ids[0], ids[1], 10000, 0, NOW + 7 * DAY));
        // status 0 and flag 0: ended here, its delete not yet sent
        awaitWhileTimePasses(() -> number("select status + flag from Budget") == 0);
        // The server still lists the budget because nothing was sent to it.
        assertTrue(serverHasBudgets());

        shadowOf(network).setActiveNetworkInfo(connected);
        // An expired token is stored. The wait below ends when the app has stored a different one.
        app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit().putString("token", "old").commit();
        confirmDelete(open(ids[0], ids[1], 10000, 0, NOW + 7 * DAY));
        awaitWhileTimePasses(() -> !app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).getString("token", "").equals("old"));
        // Even after the token changes, the local row is still present, so this delete also left
        // the budget in place here.
        assertEquals(1, number("select count(*) from Budget"));
    }

    @Test
    public void withoutABudgetIdOrFromHistoryThereIsNothingToDelete() {
        // With budget id 0 the delete tap opens no dialog.
        open(0, 0, 10000, 0, NOW + 7 * DAY).deleteImage.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // A history intent carries no dates or amounts, and the delete image is hidden outright.
        Intent intent = new Intent(app, BudgetDetailActivity.class).putExtra("budget_id", 5).putExtra("history", 1);
        BudgetDetailActivity history = Robolectric.buildActivity(BudgetDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, history.deleteImage.getVisibility());
    }
}
