package com.quametec.bit.quametec.income_expense_input;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quametec.bit.quametec.api_object.ApiCentral;
import com.quametec.bit.quametec.api_object.TransactionData;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AppServer;

/**
 * The transaction screens' common ground: the stand-in server with a skip-login token, and a local
 * database holding the server's default categories Food (expense, id 1) and Salary (income, id 6)
 * under their server ids, a local-only expense category Taxi (id 2) and a deleted one, Toys (id 3).
 */
public abstract class TransactionsTestBase {
    protected static AppServer server;
    protected Context app;
    protected SupportSQLiteDatabase db;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ApiClient, the database and the view models' factory keep what the first test gave them. */
    private static void forget() throws Exception {
        for (Field kept : new Field[]{ApiClient.class.getDeclaredField("linkPrefs"), QuameTecDB.class.getDeclaredField("INSTANCE"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            kept.setAccessible(true);
            kept.set(null, null);
        }
        CategoryDialog.sequence = 0; // the category picked on a screen left open
    }

    @Before
    public void signInAndSeed() throws Exception {
        forget();
        app = RuntimeEnvironment.getApplication();
        SharedPreferences links = app.getSharedPreferences("sp_link", Context.MODE_PRIVATE);
        links.edit().putString("base", server.base()).putString("central", server.base()).commit();
        ApiCentral.CentralData central = ApiClient.init(app).getCentralLink().execute().body().getCentralData();
        links.edit().putString("login", central.getLogin()).putString("income", central.getIncomes())
                .putString("expense", central.getExpenses()).putString("refresh_token", central.getRefresh_token()).commit();
        String token = ApiClient.init(app).userLogin(null, null, null, "skip", 2, "", "un").execute().body().getData().getToken();
        app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        db = QuameTecDB.getInstance(app).getOpenHelper().getWritableDatabase();
        db.execSQL("insert into Icon values (1,'" + server.base() + "/img/F44336.png','#F44336')");
        db.execSQL("insert into Category values (1,'Food',1,1,'default',1,1,1,1,0), (6,'Salary',1,0,'default',1,1,1,6,0),"
                + " (2,'Taxi',1,1,'new',1,1,0,0,0), (3,'Toys',1,1,'new',1,0,0,0,0)");
    }

    @After
    public void closeDatabase() throws Exception {
        QuameTecDB.getInstance(app).close();
        app.deleteDatabase("quametec.db");
        forget();
    }

    /** Runs the main looper until the app's background work and server replies have come in. */
    protected void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The rows of a query, columns joined by "," and rows by ";". */
    protected String local(String query) {
        try (Cursor c = db.query(query)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) rows.append(i > 0 ? "," : rows.length() > 0 ? ";" : "").append(c.getString(i));
            }
            return rows.toString();
        }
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
        dao.getCountLiveData(0).observeForever(v -> sums.set(0, v == null ? 0 : v));
        dao.getSumLiveData(1).observeForever(v -> sums.set(1, v == null ? 0 : v));
        waitFor(() -> !sums.contains(-1));
        return sums.get(0) + "," + sums.get(1);
    }
}
