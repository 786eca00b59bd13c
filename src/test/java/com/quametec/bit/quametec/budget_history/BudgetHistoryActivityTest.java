/*
 * Fills the local budget table and checks the history screen. The screen lists the finished
 * budgets that share the running budget's schedule, with the later one first. A tap opens
 * BudgetDetailActivity with history set. With no running budget, the screen shows its empty view.
 */
package com.quametec.bit.quametec.budget_history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.budget_detail.BudgetDetailActivity;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class BudgetHistoryActivityTest extends SignedInTest {
    /** A budget of the schedule from the given day to a month later; status 0 is a finished one. */
    private void budget(String schedule, long start, int status) throws Exception {
        Budget budget = new Budget();
        // The amount is 1000 plus the status, so a finished budget has 1000 and the running one
        // 1001, which the intent check tells apart.
        budget.setBudget_amount(1000 + status);
        budget.setBudget_start_date(new Date(start));
        budget.setBudget_end_date(new Date(start + 30 * 86400000L));
        budget.setF_budget_schedule_id(schedule);
        budget.setStatus(status);
        // The record id is 40 plus the start day, so the budget starting on day 31 gets 71, which
        // the click test expects.
        budget.setRecord_id(40 + (int) (start / 86400000L));
        read(() -> QuameTecDB.getInstance(app).getBudgetDao().insertBudget(budget));
    }

    private BudgetHistoryActivity open() {
        return Robolectric.buildActivity(BudgetHistoryActivity.class).setup().get();
    }

    @Test
    public void listsTheFinishedBudgetsOfTheRunningSchedule() throws Exception {
        // Two finished budgets of schedule '2', one finished budget of schedule '1', and a running
        // budget of schedule '2'. Only the first two should be listed.
        budget("2", 0, 0);
        budget("2", 31 * 86400000L, 0);
        budget("1", 62 * 86400000L, 0);
        budget("2", 62 * 86400000L, 1);
        BudgetHistoryActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_budget_history);

        awaitWhileTimePasses(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(app.getString(R.string.monthly_usage),
                ((TextView) activity.findViewById(R.id.tv_budget_history)).getText().toString());
        // Measuring and laying out the list by hand gives it children to read and click.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        // The finished budget starting on day 31 is at the top, ahead of the one starting on day
        // 0.
        assertEquals(DateUtils.formatDate(new Date(31 * 86400000L)), ((TextView) list.getChildAt(0).findViewById(R.id.tv_budget_history_date)).getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BudgetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("history", 0));
        assertEquals(71, detail.getIntExtra("record_id", 0));
        assertEquals(1000, detail.getIntExtra("budget_amount", 0));
        assertEquals(31 * 86400000L, detail.getLongExtra("start_date", 0));
    }

    @Test
    public void withoutARunningBudgetItShowsThatThereIsNoHistory() throws Exception {
        // There is only a finished budget and no running one, so the empty text shows and the list
        // is gone.
        budget("2", 0, 0);
        BudgetHistoryActivity activity = open();

        awaitWhileTimePasses(() -> activity.findViewById(R.id.tv_budget_history_empty).getVisibility() == View.VISIBLE);
        // The extra idle lets the list's visibility change land before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.rv_budget_history).getVisibility());
    }
}
