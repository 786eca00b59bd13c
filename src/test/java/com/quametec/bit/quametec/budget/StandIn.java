package com.quametec.bit.quametec.budget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quametec.bit.quametec.api_object.ApiCentral;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.network.ApiClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.AppServer;

/** The app as the start cluster leaves it for the budget and settings screens: links and a skip-login token from the stand-in. */
public class StandIn {
    public static AppServer server;
    public static Application app;
    public static SupportSQLiteDatabase db;

    public static void setUp() throws Exception {
        server = AppServer.start(0);
        forget();
        app = RuntimeEnvironment.getApplication();
        SharedPreferences links = app.getSharedPreferences("sp_link", Context.MODE_PRIVATE);
        links.edit().putString("base", server.base()).putString("central", server.base()).commit();
        ApiCentral.CentralData central = ApiClient.init(app).getCentralLink().execute().body().getCentralData();
        links.edit().putString("login", central.getLogin()).putString("fragment_budget", central.getBudgets())
                .putString("reset_data", central.getResetData()).putString("wallet", central.getWallets()).commit();
        String token = ApiClient.init(app).userLogin(null, null, null, "skip", 2, "", "un").execute().body().getData().getToken();
        app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        db = QuameTecDB.getInstance(app).getOpenHelper().getWritableDatabase();
    }

    public static void tearDown() throws Exception {
        QuameTecDB.getInstance(app).close();
        forget();
        server.stop();
    }

    /** Drops what the app keeps in statics for its application: saved links, database, view-model factory. */
    private static void forget() throws Exception {
        for (Field kept : new Field[] {ApiClient.class.getDeclaredField("linkPrefs"), QuameTecDB.class.getDeclaredField("INSTANCE"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            kept.setAccessible(true);
            kept.set(null, null);
        }
    }

    /** Taps a view and lets the main looper run, as after a user's tap. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's executors and the stand-in's answers run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static String local(String query) {
        try (Cursor c = db.query(query)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) rows.append(i > 0 ? "," : rows.length() > 0 ? ";" : "").append(c.getString(i));
            }
            return rows.toString();
        }
    }
}
