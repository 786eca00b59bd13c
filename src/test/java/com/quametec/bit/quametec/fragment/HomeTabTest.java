/*
 * Runs MainFragment over rows stored through HomeData and selects periods in the action-bar
 * spinner. It then reads the income, expense and balance text and the size of the transaction
 * list. The balance follows the chosen period as wallet plus income minus expense. With wallet
 * 1000, income 500 and expense 200, it reads 1300. Further tests cover the January wrap to
 * December, expenses entered through IncomeExpenseActivity after a filter change, and the
 * first-run guide's two taps.
 */
package com.quametec.bit.quametec.fragment;

import static com.quametec.bit.quametec.HomeData.category;
import static com.quametec.bit.quametec.HomeData.idle;
import static com.quametec.bit.quametec.HomeData.shown;
import static com.quametec.bit.quametec.HomeData.transaction;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.quametec.bit.quametec.HomeData;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseActivity;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseActivityTest;
import com.quametec.bit.quametec.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private AppCompatActivity activity;

    @Before
    public void open() {
        HomeData.open();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void close() throws Exception {
        HomeData.close();
    }

    private MainFragment show() {
        MainFragment home = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle();
        return home;
    }

    // The period spinner in the action bar: 0 this month, 1 the month before, 2 all.
    private void pick(int position) {
        Spinner spinner = HomeData.find(activity.getWindow().getDecorView(), Spinner.class);
        // The listener is called directly with the position also passed as the id, so the choice
        // does not depend on the spinner's own selection handling.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int rows() {
        return ((RecyclerView) activity.findViewById(R.id.lv_listview_item)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheBalanceTheMonthsIncomeAndExpenseAndTheTransactions() {
        String today = DateUtils.formatDate(new Date());
        int salary = category("Salary", 0), food = category("Food", 1);
        HomeData.wallet(1000);
        transaction(salary, 0, 500, today);
        transaction(food, 1, 200, today);
        transaction(food, 1, 70, "01/01/2000");
        show();

        // This month holds the 500 income and 200 expense, giving a balance of 1000 + 500 - 200 =
        // 1300 and 2 rows.
        pick(0);
        assertEquals(shown(500), text(R.id.textView));
        assertEquals(shown(200), text(R.id.textView4));
        assertEquals(shown(1300), text(R.id.thetmhatngwe));
        assertEquals(2, rows());

        // All periods add the old 70, giving 270 expense, a balance of 1000 + 500 - 270 = 1230 and
        // 3 rows.
        pick(2);
        assertEquals(shown(270), text(R.id.textView4));
        assertEquals(shown(1230), text(R.id.thetmhatngwe));
        assertEquals(3, rows());
    }

    @Test
    public void januaryAndTheMonthBeforeItAreFilteredByTheWholeMonth() {
        int salary = category("Salary", 0), food = category("Food", 1);
        HomeData.wallet(0);
        transaction(salary, 0, 500, "15/01/2024");
        transaction(salary, 0, 7, "15/11/2024");
        transaction(food, 1, 50, "15/12/2023");
        transaction(food, 1, 9, "15/10/2024");
        MainFragment home = show();
        // The month and year are set after show, so "this month" means January 2024 whatever today
        // is. Month 0 is January, as the test name shows.
        home.currentMonth = 0;
        home.currentYear = 2024;

        pick(0);
        assertEquals(shown(500), text(R.id.textView));
        // The month before January 2024 must be December 2023, giving 50, not October 2024's 9.
        pick(1);
        assertEquals(shown(50), text(R.id.textView4));
    }

    // An expense of Food entered as the expense card opens the entry screen.
    private void spend(String amount) {
        activity.findViewById(R.id.cv_home_expense).performClick();
        // The entry screen is built from the intent the expense card started, as the app would
        // open it.
        IncomeExpenseActivity entry = Robolectric.buildActivity(IncomeExpenseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        IncomeExpenseActivityTest.pickCategory(0);
        ((EditText) entry.findViewById(R.id.et_income_expense_amount)).setText(amount);
        entry.findViewById(R.id.btn_income_or_expense_confirm).performClick();
        idle();
    }

    @Test
    public void expensesEnteredAfterAFilterChangeShowThePickedFiltersFigures() {
        // Auto sync is turned off before the entries are saved.
        activity.getSharedPreferences("sp_first", Context.MODE_PRIVATE).edit().putString("auto_sync", "off").commit();
        int salary = category("Salary", 0);
        category("Food", 1);
        HomeData.wallet(1000);
        transaction(salary, 0, 500, DateUtils.formatDate(new Date()));
        transaction(salary, 0, 70, "01/01/2000");
        show();
        // The filter is switched to all and back to this month, so the later figures must follow
        // the re-picked filter.
        pick(2);
        pick(0);

        spend("200");
        spend("50");
        // The two entries make 200 + 50 = 250 expense and a balance of 1000 + 500 - 250 = 1250.
        // Rows are today's salary plus the two expenses, 3, since the 2000 salary is outside this
        // month.
        assertEquals(shown(500), text(R.id.textView));
        assertEquals(shown(250), text(R.id.textView4));
        assertEquals(shown(1250), text(R.id.thetmhatngwe));
        assertEquals(3, rows());
    }

    // A tap on the guide's target, where its card shows through.
    private void tapGuide(int card) {
        TapTargetView guide = HomeData.find(activity.getWindow().getDecorView(), TapTargetView.class);
        int[] at = new int[2], target = new int[2];
        guide.getLocationOnScreen(at);
        View view = activity.findViewById(card);
        view.getLocationOnScreen(target);
        // Subtracting the guide's screen position from the card's and adding half the card's size
        // gives the card's centre in the guide's own coordinates.
        float x = target[0] - at[0] + view.getWidth() / 2f, y = target[1] - at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a single tap on the guide's target.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void theFirstRunGuideShowsIncomeThenExpenseAndIsDoneAfterBoth() {
        show();
        SharedPreferences firstRun = activity.getSharedPreferences("sp_first", Context.MODE_PRIVATE);
        tapGuide(R.id.cv_home_income);
        // The first_run counter reads 1 after the income tap and 2 after the expense tap.
        assertEquals(1, firstRun.getInt("first_run", 0));
        tapGuide(R.id.cv_home_expense);
        assertEquals(2, firstRun.getInt("first_run", 0));
    }
}
