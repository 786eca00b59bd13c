package com.quametec.bit.quametec.income_expense_input;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.api_object.TransactionData;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.Before;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The transaction screens' common ground: a signed-in user (skip login), and a local
 * database holding the server's default categories Food (expense, id 1) and Salary (income, id 6)
 * under their server ids, a local-only expense category Taxi (id 2) and a deleted one, Toys (id 3).
 */
public abstract class TransactionsTestBase extends SignedInTest {
    protected SupportSQLiteDatabase db;

    @Before
    public void seed() throws Exception {
        CategoryDialog.selectedCategoryId = 0; // the category picked on a screen left open
        db = writable();
        db.execSQL("insert into Icon values (1,'" + server.base() + "/img/F44336.png','#F44336')");
        db.execSQL("insert into Category values (1,'Food',1,1,'default',1,1,1,1,0), (6,'Salary',1,0,'default',1,1,1,6,0),"
                + " (2,'Taxi',1,1,'new',1,1,0,0,0), (3,'Toys',1,1,'new',1,0,0,0,0)");
    }

    /** The user's incomes (type 0) or expenses (type 1) on the server, as "id,amount,category,note;...". */
    protected String onServer(int type) throws Exception {
        List<TransactionData> list = (type == 0 ? ApiClient.init(app).getIncomes() : ApiClient.init(app).getExpenses()).execute().body().getData();
        StringBuilder rows = new StringBuilder();
        for (TransactionData t : list) {
            rows.append(rows.length() > 0 ? ";" : "").append(t.getId()).append(',').append(t.getAmount())
                    .append(',').append(t.getCategory().getId()).append(',').append(t.getNote());
        }
        return rows.toString();
    }

    /** The wallet's income and expense totals, from the queries the home screen's totals observe. */
    protected String wallet() throws Exception {
        TransactionDao dao = QuameTecDB.getInstance(app).getTransactionDao();
        List<Integer> sums = new ArrayList<>(Arrays.asList(-1, -1));
        dao.getTotalLiveData(0).observeForever(v -> sums.set(0, v == null ? 0 : v));
        dao.getSumLiveData(1).observeForever(v -> sums.set(1, v == null ? 0 : v));
        waitFor(() -> !sums.contains(-1));
        return sums.get(0) + "," + sums.get(1);
    }
}
