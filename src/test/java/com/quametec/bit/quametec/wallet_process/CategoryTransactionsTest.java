/*
 * Exercises the category pager, the list of one category's transactions and the monthly table
 * adapter over four local rows inserted before each test. rows() forces a layout of a RecyclerView
 * and flattens the text of chosen views, so a whole list is compared as one string. The first test
 * hosts WalletPagerAdapter in a bare AppCompatActivity, reads each fragment's list, and follows
 * the intents from a tap, a long press and a row click into TransactionByCategory,
 * UpdateCategoryActivity and TransactionDetailActivity. The second observes
 * IncomeExpenseViewModel's month query and gives its first result to TransactionAdapter.
 */
package com.quametec.bit.quametec.wallet_process;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseViewModel;
import com.quametec.bit.quametec.income_expense_input.TransactionsTestBase;
import com.quametec.bit.quametec.model.TransactionData;
import com.quametec.bit.quametec.transaction.TransactionAdapter;
import com.quametec.bit.quametec.transaction_by_category.TransactionByCategory;
import com.quametec.bit.quametec.update_Transaction.TransactionDetailActivity;
import com.quametec.bit.quametec.update_category.UpdateCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The category tabs, one category's transactions, and the monthly table of a month's transactions. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTransactionsTest extends TransactionsTestBase {

    /** Salary 5000 (3 Dec 2025, no note) and a deleted 700; Food 8000 (5 Dec) and 300 (20 Nov). */
    @Before
    public void addTransactions() {
        // Rows 1 and 2 share date and category 6, but row 2 has 0 in the two columns before its
        // record id and shows up in no list or total. Food's rows 3 and 4 fall in different
        // months.
        db.execSQL("insert into `Transaction` values (1,5000,'',1764763200000,'03/12/2025',0,6,'none',1,1,11),"
                + " (2,700,'',1764763200000,'03/12/2025',0,6,'none',0,0,12), (3,8000,'lunch',1764936000000,'05/12/2025',1,1,'none',1,1,13),"
                + " (4,300,'',1763640000000,'20/11/2025',1,1,'none',1,1,14)");
    }

    /** The texts of a list's laid-out rows, views joined by "|" and rows by ";". */
    private String rows(RecyclerView list, int... ids) {
        // Running pending main-thread work lets adapters post their data; the forced measure and
        // layout then create the child views that getChildAt reads.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        StringBuilder texts = new StringBuilder();
        // getChildCount covers only the rows that were laid out, so the 3000-pixel layout height
        // bounds how many rows are read.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) {
                View view = list.getChildAt(i).findViewById(id);
                // Ids missing from a row are skipped, so header, item and footer rows of one list
                // can be read with one id set.
                if (view != null) texts.append(((TextView) view).getText()).append('|');
            }
            // Replaces the row's last "|" with ";" to close the row.
            texts.setLength(texts.length() - 1);
            texts.append(';');
        }
        return texts.toString();
    }

    @Test
    public void tabsListLiveCategoriesATapListsItsTransactionsALongPressEditsIt() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // Fragments in a ViewPager need a container id, so the pager is given an id from the app's
        // resources before the adapter is attached.
        pager.setId(R.id.rv_wallet_category);
        host.setContentView(pager);
        WalletPagerAdapter adapter = new WalletPagerAdapter(host.getSupportFragmentManager(), host);
        pager.setAdapter(adapter);
        // Idling attaches both page fragments, which the next lines fetch from the fragment
        // manager by positions 0 and 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Income,Expense", adapter.getPageTitle(0) + "," + adapter.getPageTitle(1));
        RecyclerView income = ((IncomeCategoryFragment) host.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        RecyclerView expense = ((ExpenseCategoryFragment) host.getSupportFragmentManager().getFragments().get(1)).recyclerView;
        // Each fragment sets its adapter only once its categories have loaded, so both are
        // awaited.
        waitFor(() -> income.getAdapter() != null && expense.getAdapter() != null);
        // Salary is the only income category, and Food and Taxi are the expense ones, with Taxi
        // second.
        assertEquals("Salary;", rows(income, R.id.tv_i_dialog_item));
        assertEquals("Food;Taxi;", rows(expense, R.id.tv_i_dialog_item));

        // A tap on Salary starts TransactionByCategory with its id 6 and its name.
        income.getChildAt(0).performClick();
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(TransactionByCategory.class.getName() + " 6 Salary", list.getComponent().getClassName() + " "
                + list.getIntExtra("category_id", 0) + " " + list.getStringExtra("category_name"));

        // A long press on the second expense row starts the category editor. Because the default
        // read for incomeOrexpense is true, the expected false proves the extra is really sent.
        expense.getChildAt(1).performLongClick();
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(UpdateCategoryActivity.class.getName() + " false 2 Taxi 1 #F44336 0 " + server.base() + "/img/F44336.png",
                edit.getComponent().getClassName() + " " + edit.getBooleanExtra("incomeOrexpense", true) + " "
                        + edit.getIntExtra("category_id", -1) + " " + edit.getStringExtra("category_name") + " "
                        + edit.getIntExtra("icon_id", -1) + " " + edit.getStringExtra("icon_color") + " "
                        + edit.getIntExtra("record_id", -1) + " " + edit.getStringExtra("icon_link"));
        // The same intent opens the editor, whose name field must come prefilled with Taxi.
        UpdateCategoryActivity update = Robolectric.buildActivity(UpdateCategoryActivity.class, edit).setup().get();
        assertEquals("Taxi", ((EditText) update.findViewById(R.id.et_new_category_name)).getText().toString());

        TransactionByCategory salary = Robolectric.buildActivity(TransactionByCategory.class, list).setup().get();
        RecyclerView salaryList = salary.findViewById(R.id.rv_transaction_by_category);
        waitFor(() -> salaryList.getAdapter() != null);
        // Salary lists only row 1; row 2 is left out, and its empty note reads "No note".
        assertEquals("03/12/2025|Salary|No note|\u1045,\u1040\u1040\u1040;", rows(salaryList,
                R.id.tv_date_header, R.id.tv_category_name, R.id.tv_transaction_note, R.id.tv_category_amount));
        TextView amount = salaryList.getChildAt(0).findViewById(R.id.tv_category_amount);
        // Income amounts are drawn in this green.
        assertEquals(Color.parseColor("#2E7D32"), amount.getCurrentTextColor());
        salaryList.getChildAt(0).performClick();
        Intent detail = shadowOf(salary).getNextStartedActivity();
        // The detail intent carries local id 1, type 0 and record id 11, all taken from row 1.
        assertEquals(TransactionDetailActivity.class.getName() + " 1 0 11", detail.getComponent().getClassName() + " "
                + detail.getIntExtra("transaction_id", -1) + " " + detail.getIntExtra("transaction_type", -1) + " "
                + detail.getIntExtra("record_id", -1));

        // Taxi has no transactions, so the empty layout becomes visible and the list is set to
        // GONE.
        TransactionByCategory taxi = Robolectric.buildActivity(TransactionByCategory.class,
                new Intent(app, TransactionByCategory.class).putExtra("category_id", 2).putExtra("category_name", "Taxi")).setup().get();
        waitFor(() -> taxi.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, taxi.findViewById(R.id.rv_transaction_by_category).getVisibility());
    }

    @Test
    public void monthlyTableListsTheMonthsLiveTransactionsWithTheirTotals() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IncomeExpenseViewModel viewModel = ViewModelProviders.of(host).get(IncomeExpenseViewModel.class);
        List<List<TransactionData>> month = new ArrayList<>();
        // "%12/2025" is a LIKE pattern on the stored date text, so the November row is left out.
        // Each emitted list is collected, and only the first is used.
        viewModel.getTransactionsByMonth("%12/2025").observe(host, month::add);
        waitFor(() -> !month.isEmpty());

        RecyclerView table = new RecyclerView(host);
        table.setLayoutManager(new LinearLayoutManager(host));
        table.setAdapter(new TransactionAdapter(host, month.get(0)));
        host.setContentView(table, new ViewGroup.LayoutParams(1000, 3000));
        // Expected rows are the header, Food then Salary (newer date first), a footer with the
        // expense then the income total, and the balance row. The balance is negative because the
        // 8000 expense exceeds the 5000 income.
        assertEquals("Date|Item|Amount;05/12/2025|Food|\u1048,\u1040\u1040\u1040;03/12/2025|Salary|\u1045,\u1040\u1040\u1040;"
                        + "\u1048,\u1040\u1040\u1040|\u1045,\u1040\u1040\u1040;Total|-\u1043,\u1040\u1040\u1040;",
                rows(table, R.id.txt_head_one, R.id.txt_head_two, R.id.txt_head_three, R.id.tv_date_monthly,
                        R.id.tv_category_name_monthly, R.id.tv_category_amount_monthly, R.id.txt_expense_footer,
                        R.id.txt_income_footer, R.id.txt_total_amount_footer, R.id.txt_total_sum_amount_footer));
        // Child 4 is the balance row; a negative balance is drawn in red.
        TextView balance = table.getChildAt(4).findViewById(R.id.txt_total_sum_amount_footer);
        assertEquals(Color.RED, balance.getCurrentTextColor());
    }
}
