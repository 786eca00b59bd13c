package com.quametec.bit.quametec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quametec.bit.quametec.api_object.ApiCentral;
import com.quametec.bit.quametec.api_object.ApiLogin;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import me.myatminsoe.mdetect.MDetect;

import standin.AppServer;

/** The app with the stand-in server behind it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerBackedTest {
    protected static AppServer server;
    protected Application app;
    protected SharedPreferences user, myanmar, links;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Saves the server's links as the central-link callbacks do, the stand-in on its free port.
     * The links and the view-model factory are kept in statics for good: reset for each test's app.
     */
    @Before
    public void pointAtServer() throws Exception {
        keptField(ApiClient.class, "linkPrefs").set(null, null);
        keptField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance").set(null, null);
        app = RuntimeEnvironment.getApplication();
        user = app.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        myanmar = app.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        links = app.getSharedPreferences("sp_link", Context.MODE_PRIVATE);
        links.edit().putString("base", server.base()).putString("central", server.base()).commit();
        ApiCentral.CentralData c = ApiClient.init(app).getCentralLink().execute().body().getCentralData();
        links.edit().putString("login", c.getLogin()).putString("refresh_token", c.getRefresh_token())
                .putString("wallet", c.getWallets()).putString("icon", c.getIcons())
                .putString("category", c.getCategories()).putString("fragment_budget", c.getBudgets())
                .putString("income", c.getIncomes()).putString("expense", c.getExpenses())
                .putString("survey", c.getSurvey()).putString("webviewlink", c.getWebView())
                .putString("webviewlink_grid_link", c.getWebViewLinks()).putString("reset_data", c.getResetData())
                .putString("banks", c.getBanks()).putString("stationregionlist", c.getRegions())
                .putString("insertlottery", c.getLotteries()).putString("petrolstations", c.getStations())
                .putString("checklottery", c.getCheckLottery()).putString("currency_news_link", c.getNews())
                .putInt("interval", c.getInterval()).commit();
    }

    /** A guest's login, its token saved as the login screen saves it. */
    protected ApiLogin skipLogin() throws Exception {
        ApiLogin login = ApiClient.init(app).userLogin(null, null, null, "skip", 2, "", "un").execute().body();
        user.edit().putString("token", login.getData().getToken()).commit();
        return login;
    }

    /** The database and the font check's answer are kept in statics for good: closed, and back to Unicode. */
    @After
    public void closeDatabase() throws Exception {
        keptField(MDetect.class, "unicode").set(MDetect.INSTANCE, true);
        Field instance = keptField(QuameTecDB.class, "INSTANCE");
        QuameTecDB db = (QuameTecDB) instance.get(null);
        if (db != null) {
            // opened first: a background query still opening it would deadlock with the close
            db.getOpenHelper().getWritableDatabase();
            db.close();
        }
        instance.set(null, null);
        app.deleteDatabase("quametec.db");
    }

    /** A field where the app or a library keeps something for good, opened for a test to set back. */
    public static Field keptField(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Lets the main looper run until the condition holds: replies and database writes come on other threads. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** Lets the main looper run until done holds (at most 5 s), the callers asserting what they need. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper, its clock moving on, until the condition holds, checked off the main thread as queries must be. */
    protected static void awaitWhileTimePasses(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !read(condition); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(read(condition));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the main looper run, as after a user's tap. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Database work, off the main thread as Room asks. */
    protected static <T> T read(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    protected QuameTecDB db() {
        return QuameTecDB.getInstance(app);
    }

    /** The app's database for rows put in and read back with SQL. */
    protected SupportSQLiteDatabase writable() {
        return db().getOpenHelper().getWritableDatabase();
    }

    /** The number a query gives, -1 for no row. */
    protected int number(String sql, Object... args) throws Exception {
        return read(() -> {
            try (Cursor rows = db().query(sql, args)) {
                return rows.moveToFirst() ? rows.getInt(0) : -1;
            }
        });
    }

    /** The rows of a query, columns joined by "," and rows by ";". */
    protected String local(String query) {
        try (Cursor c = writable().query(query)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) rows.append(i > 0 ? "," : rows.length() > 0 ? ";" : "").append(c.getString(i));
            }
            return rows.toString();
        }
    }

    /** The next app screen the activity started (the system's permission request passed over). */
    protected static String nextScreen(Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) return next.getComponent().getClassName();
        }
        return null;
    }
}
