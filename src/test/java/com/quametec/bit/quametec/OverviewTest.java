/*
 * Tests OverViewDetailActivity's pie charts by tapping each chart's last slice and reading the
 * snackbar text it shows. Rows come from HomeData, and the activity is built again in each test.
 * The tests check the month, day and year tabs, and a month chosen in the picker, including one
 * with no rows, which shows the empty box.
 */
package com.quametec.bit.quametec;

import static com.quametec.bit.quametec.HomeData.category;
import static com.quametec.bit.quametec.HomeData.idle;
import static com.quametec.bit.quametec.HomeData.shown;
import static com.quametec.bit.quametec.HomeData.transaction;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quametec.bit.quametec.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OverviewTest {
    private OverViewDetailActivity overview;

    @Before
    public void open() {
        HomeData.open();
    }

    @After
    public void close() throws Exception {
        HomeData.close();
    }

    private void show() {
        overview = Robolectric.buildActivity(OverViewDetailActivity.class).setup().get();
        idle();
    }

    // Taps the chart just above 3 o'clock, where its last slice ends, and reads the snackbar.
    private String lastSlice(int chart) {
        View pie = overview.findViewById(chart);
        // 20 px right of and 3 px above the centre, a point inside the pie.
        float x = pie.getWidth() / 2f + 20, y = pie.getHeight() / 2f - 3;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place count as a tap.
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The snackbar is attached to the window, so it is searched for from the decor view.
        return snackbar(overview.getWindow().getDecorView());
    }

    /**
     * Depth-first search for the snackbar_text view. A match found deeper or later replaces an
     * earlier one, and null means none was found.
     */
    private static String snackbar(View view) {
        String text = view.getId() == R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = snackbar(((ViewGroup) view).getChildAt(i));
            text = inner != null ? inner : text;
        }
        return text;
    }

    @Test
    public void thePieChartsShowTheMonthTheDayAndTheYear() {
        Calendar now = Calendar.getInstance();
        String today = DateUtils.formatDate(now.getTime());
        now.set(Calendar.DAY_OF_MONTH, 1);
        // The first day of a month six away in the same year falls outside this month but inside
        // this year.
        now.set(Calendar.MONTH, (now.get(Calendar.MONTH) + 6) % 12);
        int food = category("Food", 1), rent = category("Rent", 1), salary = category("Salary", 0);
        transaction(food, 1, 300, today);
        transaction(salary, 0, 1000, today);
        transaction(rent, 1, 50, DateUtils.formatDate(now.getTime()));
        show();

        // The category chart shows expenses, so today's Food is its last slice.
        assertEquals("Food  :  " + shown(300), lastSlice(R.id.pc_overall_budget_category));
        // The detail chart's last slice is today's income.
        assertEquals("Salary  :  " + shown(1000), lastSlice(R.id.pc_overall_budget_detail));
        TabLayout tabs = overview.findViewById(R.id.tabLayout);
        // Tab 2 covers the year, so the other month's Rent becomes the last slice.
        tabs.getTabAt(2).select();
        idle();
        assertEquals("Rent  :  " + shown(50), lastSlice(R.id.pc_overall_budget_category));
        // Tab 0 shows today's Food again.
        tabs.getTabAt(0).select();
        idle();
        assertEquals("Food  :  " + shown(300), lastSlice(R.id.pc_overall_budget_category));
    }

    @Test
    public void aPickedMonthShowsThatMonthAloneOrTheEmptyBox() {
        int food = category("Food", 1), rent = category("Rent", 1);
        // One row in January 2024 and one in November 2024, so each picked month holds at most
        // one.
        transaction(food, 1, 500, "15/01/2024");
        transaction(rent, 1, 7, "15/11/2024");
        show();

        // Month value 0 picks January.
        pickMonth(0, 2024);
        assertEquals("Food  :  " + shown(500), lastSlice(R.id.pc_overall_budget_category));
        pickMonth(1, 2024);
        // February has no rows, so the empty box is shown.
        assertEquals(View.VISIBLE, overview.findViewById(R.id.iv_overview_emptybox1).getVisibility());
    }

    private void pickMonth(int month, int year) {
        overview.findViewById(R.id.linear_overview).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker months = HomeData.find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The year picker is the second child of the same row as the month picker.
        ViewGroup row = (ViewGroup) months.getParent();
        months.setValue(month);
        ((NumberPicker) row.getChildAt(1)).setValue(year);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
