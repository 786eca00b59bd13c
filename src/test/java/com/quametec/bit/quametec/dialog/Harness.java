package com.quametec.bit.quametec.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.quametec.bit.quametec.api_object.ApiCentral;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.network.ApiClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import standin.AppServer;

/** The stand-in server behind the app, a signed-in (skip) user, and a fresh database per test. */
public class Harness {
    public static AppServer server;

    /** Saves the links from the server's central answer, as the app does, and a skip login's token. */
    public static Application connect() throws Exception {
        if (server == null) server = AppServer.start(0);
        disconnect();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences links = app.getSharedPreferences("sp_link", Context.MODE_PRIVATE);
        links.edit().putString("base", server.base()).putString("central", server.base()).commit();
        ApiCentral.CentralData central = ApiClient.init(app).getCentralLink().execute().body().getCentralData();
        links.edit().putString("login", central.getLogin()).putString("refresh_token", central.getRefresh_token())
                .putString("wallet", central.getWallets()).putString("fragment_budget", central.getBudgets())
                .putString("reset_data", central.getResetData()).commit();
        String token = ApiClient.init(app).userLogin(null, null, null, "skip", 2, "", "un").execute()
                .body().getData().getToken();
        app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        return app;
    }

    /** The app's singletons keep the application they were first given: the next test starts afresh. */
    public static void disconnect() throws Exception {
        Field database = QuameTecDB.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        if (database.get(null) != null) ((QuameTecDB) database.get(null)).close();
        reset(QuameTecDB.class, "INSTANCE");
        reset(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        reset(ApiClient.class, "linkPrefs");
        RuntimeEnvironment.getApplication().deleteDatabase("quametec.db");
    }

    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Room refuses the main thread, so the database is read and written from another one, as in the app. */
    public static <T> T db(Callable<T> body) throws Exception {
        return Executors.newSingleThreadExecutor().submit(body).get();
    }

    /** The first number the query gives, or -1 for no row. */
    public static int number(String sql, Object... args) throws Exception {
        return db(() -> {
            try (Cursor row = QuameTecDB.getInstance(RuntimeEnvironment.getApplication()).query(sql, args)) {
                return row.moveToFirst() ? row.getInt(0) : -1;
            }
        });
    }

    /** Runs the main looper until the condition holds (replies and queries arrive from other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !db(condition); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(db(condition));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
