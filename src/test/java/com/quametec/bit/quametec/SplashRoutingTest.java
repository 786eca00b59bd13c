/*
 * Checks where the splash screen sends the user for three saved states: nothing saved, a flag of 3
 * in the preferences the base class holds as myanmar, and then a lock status of 1 as well. Each
 * route() call builds a new splash, lets 1.5 s of main-looper time pass, checks that the splash is
 * finishing and reads the screen it started.
 */
package com.quametec.bit.quametec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quametec.bit.quametec.setting.PinLockScreenActivity;
import com.quametec.bit.quametec.splash_screen.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashRoutingTest extends ServerBackedTest {

    private String route() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return nextScreen(splash);
    }

    @Test
    public void splashOpensLoginMainOrPinLockAsTheSavedStateSays() {
        assertEquals(LoginSignupActivity.class.getName(), route());
        myanmar.edit().putInt("flag", 3).commit();
        assertEquals(MainActivity.class.getName(), route());
        // The flag of 3 stays committed, so the lock status of 1 takes precedence over it and the
        // PIN lock opens instead of the main screen.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putInt("lock_status", 1).commit();
        assertEquals(PinLockScreenActivity.class.getName(), route());
    }
}
