/*
 * Drives NewBudgetActivity from a filled form to a saved Budget row and a budget on the server,
 * using two seeded expense categories, Food (id 1) and Taxi (id 7). Categories are chosen in
 * CategoryBudgetActivity, built from the intent the budget screen starts. Its choice reaches the
 * budget screen through the static excludedCategoryIds once that screen is paused and resumed. The
 * spinner picks the schedule, and position 4 opens a range dialog whose dates are set through
 * DatePickerDialog with pick. Dates are compared as formatted days through today and dates, so the
 * time of day does not matter.
 */
package com.quametec.bit.quametec.new_budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.api_object.BudgetData;
import com.quametec.bit.quametec.category_for_budget.CategoryBudgetActivity;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class NewBudgetActivityTest extends SignedInTest {
    private ActivityController<NewBudgetActivity> controller;
    private NewBudgetActivity screen;

    @Before
    public void setUp() throws Exception {
        // The category rows below use icon 1, so a bare Icon row with that id is added first.
        writable().execSQL("insert into Icon (icon_id) values (1)");
        writable().execSQL("insert into Category values (1,'Food',1,1,'default',1,1,1,1,0), (7,'Taxi',1,1,'new',1,1,1,7,0)");
        controller = Robolectric.buildActivity(NewBudgetActivity.class, new Intent(app, NewBudgetActivity.class)).setup();
        screen = controller.get();
        // Idling lets the work the screen posted while starting run before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fill(String amount, String name, int schedule) {
        ((EditText) screen.findViewById(R.id.et_new_budget_bgamount)).setText(amount);
        ((EditText) screen.findViewById(R.id.et_new_budget_name)).setText(name);
        ((Spinner) screen.findViewById(R.id.sp_new_budget_spinner)).setSelection(schedule);
        // The spinner's listener runs on the main looper. Idling runs it, and for position 4 that
        // opens the range dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Today shifted by a number of days and formatted like the stored dates, so today(30) is 30
     * days from now.
     */
    private static String today(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return DateUtils.formatDate(c.getTime());
    }

    @Test
    public void aMonthlyBudgetLeavingOneCategoryOutIsSavedAndSent() throws Exception {
        click(screen.findViewById(R.id.btn_new_budget_category));
        // Robolectric does not launch the started activity, so the intent is taken from the shadow
        // and the category screen is built from it by hand.
        Intent choose = shadowOf(screen).getNextStartedActivity();
        CategoryBudgetActivity categories = Robolectric.buildActivity(CategoryBudgetActivity.class, choose).setup().get();
        AdapterView<?> list = categories.findViewById(R.id.lv_category_for_new_budget);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Tapping the second row's name unchecks Taxi, leaving only 7 in excludedCategoryIds.
        list.getChildAt(1).findViewById(R.id.tv_categoryitem_for_new_budget).performClick();
        assertEquals(Arrays.asList(7), CategoryBudgetActivity.excludedCategoryIds);
        // The shown count changes only after the pause and resume: 2 categories minus 1 excluded
        // gives "1".
        controller.pause().resume();
        assertEquals("1", ((TextView) screen.findViewById(R.id.btn_new_budget_category)).getText().toString());
        // Position 2 is saved as f_budget_schedule_id 2. With no dates picked, it gives a range
        // from today to 30 days on.
        fill("50000", "June", 2);
        click(screen.findViewById(R.id.btn_new_budget_confirm));

        assertTrue(screen.isFinishing());
        waitFor(() -> !local("select record_id from Budget where record_id>0").isEmpty());
        BudgetData sent = ApiClient.init(app).getBudgets().execute().body().getData().get(0);
        // flag 1 and a record_id equal to the server's id show the budget was uploaded and linked.
        assertEquals("1," + sent.getId(), local("select flag,record_id from Budget"));
        assertEquals("June,50000,2,1", local("select budget_name,budget_amount,f_budget_schedule_id,status from Budget"));
        assertEquals(today(0) + " " + today(30), dates());
        // Ordered by id 1 then 7: Food keeps expense 1, and the excluded Taxi is set to 0.
        assertEquals("1;0", local("select expense from Category order by category_id"));
        // The server's budget lists Food's id 1 as its first category.
        assertEquals(1, sent.getCategory()[0]);
    }

    private String dates() {
        // Both dates are stored as millisecond numbers. Each is turned into a Date and formatted
        // as a day.
        String[] ms = local("select budget_start_date,budget_end_date from Budget").split(",");
        return DateUtils.formatDate(new Date(Long.parseLong(ms[0]))) + " " + DateUtils.formatDate(new Date(Long.parseLong(ms[1])));
    }

    @Test
    public void aBudgetWithNoAmountShowsTheMessageAndIsNotSavedUntilOneIsGiven() throws Exception {
        fill("", "June", 2);
        // With no amount the confirm is refused with the toast checked below, and the screen stays
        // open.
        click(screen.findViewById(R.id.btn_new_budget_confirm));
        assertEquals("\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u1016\u103c\u100a\u1037\u103a\u1015\u102b",
                ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The sleep gives a stray background insert time to land before counting.
        Thread.sleep(200);
        assertEquals("0", local("select count(*) from Budget"));

        ((EditText) screen.findViewById(R.id.et_new_budget_bgamount)).setText("700");
        // Once an amount is given, the same form saves with the default range of today to 30 days
        // on.
        click(screen.findViewById(R.id.btn_new_budget_confirm));
        waitFor(() -> !local("select record_id from Budget where record_id>0").isEmpty());
        assertEquals(today(0) + " " + today(30), dates());
    }

    /** Picks a day in the date picker the given view opens. */
    private void pick(View opener, int daysFromToday) {
        // The click shows a DatePickerDialog, which is then the newest dialog.
        click(opener);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysFromToday);
        // Calendar months start at 0, as updateDate expects, so the month passes through
        // unchanged.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the date to the screen's listener; idling runs what that
        // listener posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCustomRangeIsPickedInItsDialogAndSaved() throws Exception {
        // Position 4 opens the range dialog at once, before confirm is pressed.
        fill("1200", "Trip", 4);
        Dialog range = ShadowDialog.getLatestDialog();
        range.cancel(); // closed with back: the save asks for the range again
        click(screen.findViewById(R.id.btn_new_budget_confirm));
        // The dialog showing again proves the confirm asked for the range instead of saving.
        assertTrue(range.isShowing());
        pick(range.findViewById(R.id.tv_START_date), 2);
        // Confirming with only a start date keeps the dialog open.
        click(range.findViewById(R.id.btn_date_pick_con));
        assertTrue(range.isShowing()); // no end date yet
        pick(range.findViewById(R.id.tv_END_date), 12);
        click(range.findViewById(R.id.btn_date_pick_con));
        // With both dates given the dialog closes, and the screen shows its ending row, where the
        // end date can still be changed.
        assertFalse(range.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Layout_ENDING).getVisibility());
        // The end date picked here, 20 days on, replaces the 12 days picked in the dialog, as the
        // saved dates show.
        pick(screen.findViewById(R.id.btn_new_budget_end_date), 20);

        click(screen.findViewById(R.id.btn_new_budget_confirm));
        waitFor(() -> !local("select record_id from Budget where record_id>0").isEmpty());
        assertEquals("Trip,1200,4", local("select budget_name,budget_amount,f_budget_schedule_id from Budget"));
        // Saved range: 2 days on from the dialog, to 20 days on from the ending row.
        assertEquals(today(2) + " " + today(20), dates());
    }
}
