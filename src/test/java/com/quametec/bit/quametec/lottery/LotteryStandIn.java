package com.quametec.bit.quametec.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.quametec.bit.quametec.network.ApiClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.AppServer;

/** The stand-in server behind the lottery screens, with a user signed in (skip login) for each test. */
public abstract class LotteryStandIn {
    private static AppServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // a new Application each test: drop what the last one left in ApiClient and in the ViewModel factory
        for (Field kept : new Field[]{ApiClient.class.getDeclaredField("linkPrefs"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            kept.setAccessible(true);
            kept.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sp_link", Context.MODE_PRIVATE).edit().putString("base", server.base())
                .putString("login", server.base() + "/login").putString("refresh_token", server.base() + "/refresh-token")
                .putString("insertlottery", server.base() + "/lotteries")
                .putString("checklottery", server.base() + "/check-lottery").commit();
        String token = ApiClient.init(app).userLogin(null, null, null, "skip", 2, "", "un").execute().body().getData().getToken();
        app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit().putString("token", token).commit();
    }

    /** Runs the main looper, where Retrofit hands over its replies, until done holds (at most 5 s). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
