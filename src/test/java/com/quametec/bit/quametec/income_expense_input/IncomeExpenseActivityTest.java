/*
 * Drives IncomeExpenseActivity under Robolectric through its category dialog, amount and note
 * fields and confirm button, then checks the local Transaction table, the wallet totals and the
 * server lists from TransactionsTestBase. Each test opens the screen with a card_id, 0 for an
 * income and 1 for an expense. It waits until the category dialog's grid has an adapter, picks a
 * category with pickCategory, and only then fills in and confirms with enter. The saved row and
 * its upload appear some time after the click, so tests poll with waitFor or sleep, and spend also
 * advances the main looper by hand so that delayed work runs.
 */
package com.quametec.bit.quametec.income_expense_input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.dialog.CustomWarningDialog;
import com.quametec.bit.quametec.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;

/** Entering an income or an expense: the row, the wallet, the server, and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class IncomeExpenseActivityTest extends TransactionsTestBase {

    /**
     * setup() takes the screen through create, start and resume. With the seeded data, card_id 0
     * lists the income category Salary and 1 lists the expense categories Food and Taxi, as the
     * tests below expect.
     */
    private IncomeExpenseActivity open(int cardId) {
        return Robolectric.buildActivity(IncomeExpenseActivity.class,
                new Intent(app, IncomeExpenseActivity.class).putExtra("card_id", cardId)).setup().get();
    }

    /** The category dialog's names, after which the one at the position is tapped (-1: none). */
    public static String pickCategory(int position) {
        // Reads the newest dialog, so this must be called right after the screen or its type
        // button has opened the category dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView grid = dialog.findViewById(R.id.rv_i_dialog);
        // Idling the main looper lets the adapter's pending updates run before the grid is laid
        // out.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not lay out views by itself. Without this measure and layout the
        // RecyclerView has no child views, getChildCount is 0 and the names come back empty.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 900);
        StringBuilder names = new StringBuilder();
        // Only laid-out children are read, so names holds what fits the 900 by 900 box. With the
        // seeded data that is "Salary" for income or "Food,Taxi" for expense; the deleted Toys is
        // not listed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(i > 0 ? "," : "").append(((TextView) grid.getChildAt(i).findViewById(R.id.tv_i_dialog_item)).getText());
        }
        // A position past the last child gives a null child, and the click then throws.
        if (position >= 0) grid.getChildAt(position).performClick();
        return names.toString();
    }

    /**
     * Both fields are set before the click because the confirm handler reads them at click time.
     */
    private void enter(IncomeExpenseActivity activity, String amount, String note) {
        ((EditText) activity.findViewById(R.id.et_income_expense_amount)).setText(amount);
        ((EditText) activity.findViewById(R.id.et_income_expense_note)).setText(note);
        activity.findViewById(R.id.btn_income_or_expense_confirm).performClick();
    }

    @Test
    public void incomeIsSavedCountedInTheWalletAndStoredOnTheServer() throws Exception {
        IncomeExpenseActivity activity = open(0);
        // The category dialog opens by itself when the screen starts. The second wait covers its
        // adapter being attached later.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        waitFor(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_i_dialog)).getAdapter() != null);
        // Position 0 both returns the grid's names and selects Salary, which the screen then shows
        // as its type.
        assertEquals("Salary", pickCategory(0));
        assertEquals("Salary", ((TextView) activity.findViewById(R.id.tv_income_or_expense_type)).getText().toString());
        enter(activity, "5000", " pay ");
        // A valid income finishes the screen at once, before the row has been uploaded.
        assertTrue(activity.isFinishing());

        // flag becomes 1 once the upload has succeeded. Waiting for it keeps the server and
        // record_id checks below from racing the sync.
        waitFor(() -> local("select flag from `Transaction`").equals("1"));
        String stored = onServer(0);
        // The server row is "id,5000,6,pay": 6 is Salary's server id and " pay " comes back
        // trimmed. The id is taken from the row itself because the server assigns it.
        assertEquals(stored.split(",")[0] + ",5000,6,pay", stored);
        // Expected local row: 5000, pay, type 0 (income), category 6, today's date, no schedule,
        // status 1, flag 1, and record_id equal to the server id, which links the two rows.
        assertEquals("5000,pay,0,6," + DateUtils.formatDate(new Date()) + ",none,1,1," + stored.split(",")[0],
                local("select transaction_amount, transaction_note, transaction_type, transaction_category_id, transaction_st_date,"
                        + " f_transaction_schedule_id, status, flag, record_id from `Transaction`"));
        // wallet returns "income,expense", so this is 5000 of income and no expense.
        assertEquals("5000,0", wallet());
        // The base class sets the static selection to 0 before each test, and here it is back to 0
        // after Salary was picked and saved.
        assertEquals(0, CategoryDialog.selectedCategoryId);
    }

    @Test
    public void emptyAmountOrNoCategoryShowsTheMessageAndSavesNothing() throws Exception {
        IncomeExpenseActivity activity = open(1);
        waitFor(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_i_dialog)).getAdapter() != null);
        // With -1 the names are only read, so no category is chosen, and the dialog is then closed
        // by hand.
        assertEquals("Food,Taxi", pickCategory(-1));
        ShadowDialog.getLatestDialog().dismiss();
        // An amount without a category is refused; the first expected toast is the text for that
        // case.
        enter(activity, "300", "");
        assertEquals("\u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038\u101b\u103d\u1031\u1038\u1015\u102b", ShadowToast.getTextOfLatestToast());

        // The type button reopens the category dialog. pickCategory then reads that newest dialog,
        // where position 1 is Taxi.
        activity.findViewById(R.id.imgbtn_income_expense_type).performClick();
        pickCategory(1);
        // A category is now set but the amount is empty, which gives the second, different toast.
        enter(activity, "", "");
        assertEquals("\u1015\u1019\u102c\u100f\u1011\u100a\u1037\u103a\u1015\u102b", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The sleep gives any background insert time to land, so a count of 0 means nothing was
        // saved, not merely not saved yet.
        Thread.sleep(200);
        assertEquals("0", local("select count(*) from `Transaction`"));
    }

    @Test
    public void expiredTokenLeavesTheIncomeForTheSyncAndIsRenewed() throws Exception {
        SharedPreferences user = app.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        // The server treats a token it never issued as expired, as ApiClientTest checks directly.
        user.edit().putString("token", "not-issued").commit();
        IncomeExpenseActivity activity = open(0);
        waitFor(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_i_dialog)).getAdapter() != null);
        pickCategory(0);
        enter(activity, "5000", "");
        // The wait ends once the failed upload has led to a new token being stored.
        waitFor(() -> !user.getString("token", "").equals("not-issued"));
        // The income is still kept locally, with flag 0 and record_id 0, for the later sync to
        // send.
        assertEquals("5000,0,0", local("select transaction_amount, flag, record_id from `Transaction`"));
    }

    /** Confirms an expense of Food and runs the budget check that follows it, 200 and 400 ms later. */
    private IncomeExpenseActivity spend(String amount) throws Exception {
        IncomeExpenseActivity activity = open(1);
        waitFor(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_i_dialog)).getAdapter() != null);
        pickCategory(0);
        Thread.sleep(200); // the budget is read in the background
        enter(activity, amount, "");
        // Each round pairs a real sleep, for work on other threads, with 200 ms of fake
        // main-looper time, for delayed posted tasks. After the second round the looper has run
        // tasks delayed by up to 400 ms.
        for (int step = 0; step < 2; step++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return activity;
    }

    @Test
    public void expenseOverTheBudgetWarnsOnceAndStaysLocalWithAutoSyncOff() throws Exception {
        // With auto_sync off nothing is uploaded, which is why the server's expense list is empty
        // at the end.
        app.getSharedPreferences("sp_first", Context.MODE_PRIVATE).edit().putString("auto_sync", "off").commit();
        long now = System.currentTimeMillis();
        // The budget is 1000 and runs from one day (86400000 ms) before now to one day after, so
        // both expenses fall inside its range.
        db.execSQL("insert into Budget values (1,'Week',1000," + (now - 86400000) + "," + (now + 86400000) + ",1,'1',1,0,0)");

        // 1500 is over the 1000 budget, so the warning dialog shows and the screen stays open.
        IncomeExpenseActivity activity = spend("1500");
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomWarningDialog);
        assertFalse(activity.isFinishing());
        // budget_warning is stored as false (the default of true is not what comes back), so the
        // warning is given only once.
        assertFalse(app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).getBoolean("budget_warning", true));

        // The second expense brings the spending to 1500 + 100 = 1600, still over budget, yet the
        // screen finishes straight away because the warning flag is already cleared.
        assertTrue(spend("100").isFinishing());
        // Both expenses count: 0 income and 1600 expense.
        assertEquals("0,1600", wallet());
        // Both rows keep category 1 with flag 0 and record_id 0, so neither was uploaded.
        assertEquals("1500,1,0,0;100,1,0,0", local("select transaction_amount, transaction_category_id, flag, record_id from `Transaction`"));
        assertEquals("", onServer(1));
    }
}
