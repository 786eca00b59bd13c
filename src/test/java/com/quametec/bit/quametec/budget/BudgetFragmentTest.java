/*
 * Drives the budget tab inside a bare AppCompatActivity, with the server and the local database
 * behind it. A seeded active budget is listed with its spending and can be deleted with a long
 * press. An empty list shows a create button that starts NewBudgetActivity. BudgetViewModel rolls
 * an ended weekly budget forward. Rows are written as raw SQL in the tables' column order, so any
 * schema change means editing these inserts.
 */
package com.quametec.bit.quametec.budget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.model.ServerBudget;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.new_budget.NewBudgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BudgetFragmentTest extends SignedInTest {
    /**
     * Set by showTab, so the tests can read which activities the host started.
     */
    private AppCompatActivity host;

    /** Today's midnight moved by the given days, in ms, as the budget screens store dates. */
    private static long day(int days) {
        // Truncating to midnight before adding days gives equal values for every call on the same
        // day. The roll-over test relies on this when it compares stored dates with day(-2) and
        // day(4).
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, days);
        return c.getTimeInMillis();
    }

    /** The budget tab as MainActivity shows it. */
    private View showTab() {
        // A plain host is enough because the fragment only needs a container. commitNow attaches
        // the fragment synchronously, and the idle runs posted work before the views are looked
        // up.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BudgetFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host.findViewById(android.R.id.content);
    }

    @Test
    public void listsTheActiveBudgetAndDeletesItFromTheList() throws Exception {
        ServerBudget sent = new ServerBudget();
        sent.setName("June");
        sent.setAmount(900);
        sent.setCategory("all");
        sent.setDuration("4");
        sent.setStarting_date(day(-1));
        sent.setEnding_date(day(5));
        // The budget is first stored on the server so the local row can carry the id the server
        // assigned. The later check that the server list is empty depends on that id.
        int recordId = ApiClient.init(app).storeBudget(sent).execute().body().getData().getId();
        writable().execSQL("insert into Budget values (1,'June',900," + day(-1) + "," + day(5) + ",0,'4',1,1," + recordId + ")");
        writable().execSQL("insert into Icon (icon_id) values (1)");
        writable().execSQL("insert into Category values (1,'Food',1,1,'default',1,1,1,1,0)");
        // One transaction of 300, dated today, lies between the budget's start and end days, so it
        // is the only spending the card's expense text can reflect.
        writable().execSQL("insert into `Transaction` values (1,300,'rice'," + day(0) + ",'',1,1,'1',1,1,0)");

        RecyclerView list = showTab().findViewById(R.id.rv_fragment_budget);
        // The list fills asynchronously, so the test waits for the single card instead of reading
        // the list at once.
        waitFor(() -> list.getChildCount() == 1);
        View card = list.getChildAt(0);
        assertEquals("June", ((TextView) card.findViewById(R.id.tv_budget_recycler_name)).getText().toString());
        waitFor(() -> ((TextView) card.findViewById(R.id.tv_budget_recycler_expense)).getText().toString().equals("\u1043\u1040\u1040"));

        // A long press opens a confirmation dialog. Both of its buttons must be visible before the
        // positive one is tapped as delete.
        card.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button delete = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        delete.performClick();

        // Deletion finishes asynchronously. The local row is awaited first, then the server's list
        // must be empty, and the delete must not have started any screen.
        waitFor(() -> local("select count(*) from Budget").equals("0"));
        assertEquals(0, ApiClient.init(app).getBudgets().execute().body().getData().size());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void withNoBudgetTheCreateButtonOpensNewBudget() throws Exception {
        View tab = showTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_budget_empty).getVisibility());
        // With no rows the empty layout is visible, and its create button starts the new-budget
        // screen.
        click(tab.findViewById(R.id.btn_budget_create));
        assertEquals(NewBudgetActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedWeeklyBudgetRollsOverUntilToday() throws Exception {
        // A weekly budget that ran from 16 to 10 days ago, with server id 5.
        writable().execSQL("insert into Budget values (1,'Week',700," + day(-16) + "," + day(-10) + ",1,'1',1,1,5)");
        // Periods are added one after another until one covers today. The old one spans day -16 to
        // day -10, so the next spans -9 to -3 and the one after spans -2 to 4, which makes three
        // rows.
        new BudgetViewModel(app).createBudgetAutomatically();
        waitFor(() -> local("select count(*) from Budget").equals("3"));
        // The short sleep lets any writes after the third insert finish before the statuses are
        // read.
        Thread.sleep(200);
        // Only the newest period stays active. It keeps the old name, amount, flag and server id,
        // and the two earlier ones get status 0.
        assertEquals("0;0;1", local("select status from Budget order by budget_start_date"));
        assertEquals(day(-2) + "," + day(4) + ",Week,700,1,5",
                local("select budget_start_date, budget_end_date, budget_name, budget_amount, flag, record_id from Budget where status=1"));
    }
}
