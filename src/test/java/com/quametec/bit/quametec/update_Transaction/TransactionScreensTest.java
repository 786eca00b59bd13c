/*
 * Tests the transaction detail screen and the edit screen against one income that exists both as a
 * local `Transaction` row and as a server record. The setup stores the income on the server first,
 * so that its returned id can go into the local row's last column and be sent as the record_id
 * extra. detail() opens the detail activity with the extras the lists send and waits for it to
 * load. delete() presses the toolbar control and confirms the dialog. Each test then checks the
 * local table through local(), the server through onServer(0) and the balance pair through
 * wallet().
 */
package com.quametec.bit.quametec.update_Transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.income_expense_input.TransactionsTestBase;
import com.quametec.bit.quametec.model.ServerTransactionNew;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** One transaction: viewed, deleted and edited, here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class TransactionScreensTest extends TransactionsTestBase {
    /**
     * A fixed epoch-millisecond value, so the stored date text and the shown date can both be
     * worked out in the assertions from DateUtils.formatDate.
     */
    private static final long DATE = 1765000000000L;
    /**
     * The server id returned when the income is stored; it is written into the local row and sent
     * as record_id, and it prefixes every onServer(0) result.
     */
    private int recordId;

    /** An income of 5000 for Salary, noted "pay", already on the server. */
    @Before
    public void addSyncedIncome() throws Exception {
        ServerTransactionNew income = new ServerTransactionNew();
        income.setAmount(5000);
        income.setCategory_id(6);
        income.setNote("pay");
        income.setSchedule("none");
        income.setDate(DATE);
        // execute() runs the call on the test thread, so recordId is set before any test starts;
        // the income sent here is the one every test starts from.
        recordId = ApiClient.init(app).storeIncome(income).execute().body().getData().getId();
        // Local id 1 matches the transaction_id extra, and the last value links the row to the
        // server record. The date column holds the same formatDate text the app writes.
        db.execSQL("insert into `Transaction` values (1,5000,'pay'," + DATE + ",'" + DateUtils.formatDate(new Date(DATE))
                + "',0,6,'none',1,1," + recordId + ")");
    }

    /** The detail screen opened as the lists open it. */
    private TransactionDetailActivity detail() throws Exception {
        // transaction_type 0 matches the type stored in the row, and record_id lets the screen
        // reach the server copy.
        TransactionDetailActivity activity = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent(app, TransactionDetailActivity.class).putExtra("transaction_id", 1)
                        .putExtra("transaction_type", 0).putExtra("record_id", recordId)).setup().get();
        // The row is loaded asynchronously, so assertions wait until the amount view has any text
        // at all.
        waitFor(() -> activity.tvAmount.getText().length() > 0);
        return activity;
    }

    private void delete(TransactionDetailActivity activity) {
        // The done icon in the custom action bar view acts as delete here; it raises an
        // AlertDialog whose positive button is pressed on the next line.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.iv_detail_transaction_done).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the work posted by the confirmation run, so the activity
        // can start finishing before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailShowsTheTransactionAndDeleteRemovesItHereAndOnTheServer() throws Exception {
        TransactionDetailActivity activity = detail();
        // One joined string checks the category name, type label, amount, note and date in a
        // single assertion; the expected date is the stored date text passed through
        // DigitConverter.toMyanmarDigits.
        assertEquals("Salary|\u101d\u1004\u103a\u1004\u103d\u1031|\u1045\u1040\u1040\u1040|pay|"
                        + DigitConverter.toMyanmarDigits(DateUtils.formatDate(new Date(DATE))),
                activity.tvCCname.getText() + "|" + activity.tvType.getText() + "|" + activity.tvAmount.getText()
                        + "|" + activity.tvMemory.getText() + "|" + activity.tvDate.getText());

        delete(activity);
        // The delete completes asynchronously, so the test polls until the table is empty; after
        // that, the server has no record and both wallet values are 0.
        waitFor(() -> local("select count(*) from `Transaction`").equals("0"));
        assertEquals("", onServer(0));
        assertEquals("0,0", wallet());
    }

    @Test
    public void deleteWithAutoSyncOffLeavesTheRowMarkedForTheNextSync() throws Exception {
        // commit() writes the preference before the activity is built, so the screen reads
        // auto_sync as off.
        app.getSharedPreferences("sp_first", Context.MODE_PRIVATE).edit().putString("auto_sync", "off").commit();
        delete(detail());
        // With sync off, the row stays in the table with status and flag set to 0 for the next
        // sync, while the server still holds the original amount, category and note.
        waitFor(() -> local("select status, flag from `Transaction`").equals("0,0"));
        assertEquals("0,0", wallet());
        assertEquals(recordId + ",5000,6,pay", onServer(0));
    }

    @Test
    public void theEditButtonOfATransactionThatIsGoneOpensNothing() {
        // No row has id 2 and no record_id is given, so the screen has nothing to load.
        TransactionDetailActivity activity = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent(app, TransactionDetailActivity.class).putExtra("transaction_id", 2)).setup().get();
        activity.floatingActionButton.performClick();
        // No intent is started, so the edit button does nothing for a missing transaction.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editFromTheDetailKeepsTheCategoryAndUpdatesBothSides() throws Exception {
        TransactionDetailActivity detail = detail();
        detail.floatingActionButton.performClick();
        // The intent the detail screen starts is passed unchanged to UpdateTransactionActivity, so
        // the edit screen is tested with exactly the extras it receives in the app.
        Intent sent = shadowOf(detail).getNextStartedActivity();
        UpdateTransactionActivity activity = Robolectric.buildActivity(UpdateTransactionActivity.class, sent).setup().get();
        EditText amount = activity.findViewById(R.id.et_update_income_expense_amount);
        assertEquals("5000|pay|Salary", amount.getText() + "|" + activity.et_note.getText() + "|" + activity.tv_type.getText());

        // An empty amount must be refused with a toast while the screen stays open.
        amount.setText("");
        activity.findViewById(R.id.btn_update_income_or_expense_confirm).performClick();
        assertEquals("\u1015\u1019\u102c\u100f\u1011\u100a\u1037\u103a\u1015\u102b", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idle(); // the buttons take one click a frame
        amount.setText("7000");
        activity.findViewById(R.id.btn_update_income_or_expense_confirm).performClick();
        assertTrue(activity.isFinishing());
        // Locally, the new amount is saved with category 6 and type 0 kept and flag 1. The server
        // record changes only its amount.
        waitFor(() -> local("select transaction_amount, transaction_category_id, transaction_type, flag from `Transaction`").equals("7000,6,0,1"));
        assertEquals(recordId + ",7000,6,pay", onServer(0));
        assertEquals("7000,0", wallet());
    }
}
