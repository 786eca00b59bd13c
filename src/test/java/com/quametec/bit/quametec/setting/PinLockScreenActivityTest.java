/*
 * Checks the PIN lock screen, whose mode follows the "lock" preferences written before open().
 * "lock" with no pin creates a pin that must be typed twice. "unlock" with a pin checks it and
 * opens MainActivity. "lock" with a pin and lock_status 1 turns the lock off once the right pin is
 * typed. The pin is kept only in AesCipher-encrypted form. type() presses keypad buttons by their
 * text.
 */
package com.quametec.bit.quametec.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quametec.bit.quametec.MainActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.util.AesCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PinLockScreenActivityTest {
    private SharedPreferences lock;
    private PinLockScreenActivity screen;

    @Before
    public void setUp() {
        // Each test writes these preferences before open(), so they are in place when the screen
        // is created.
        lock = RuntimeEnvironment.getApplication().getSharedPreferences("lock", Context.MODE_PRIVATE);
    }

    private void open() {
        screen = Robolectric.buildActivity(PinLockScreenActivity.class, new Intent(app(), PinLockScreenActivity.class)).setup().get();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the digits on the keypad. */
    private void type(String pin) {
        // Only direct children of the keypad are searched, and a digit with no matching Button
        // text is skipped without a click.
        ViewGroup keypad = screen.findViewById(R.id.pin_lock_view);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                View key = keypad.getChildAt(i);
                if (key instanceof Button && ((Button) key).getText().toString().equals(String.valueOf(digit))) key.performClick();
            }
        }
    }

    private String prompt() {
        return ((TextView) screen.findViewById(R.id.tv_pin_make)).getText().toString();
    }

    @Test
    public void aPinIsCreatedTwiceTypedAndKeptEncrypted() throws Exception {
        lock.edit().putString("lock", "lock").commit();
        open();
        type("1234");
        assertEquals(app().getString(R.string.password_confirm), prompt());
        // A second entry that differs from the first shows the mismatch text and stores nothing.
        // The next entry equal to the first, 1234, is then accepted.
        type("1243");
        assertEquals(app().getString(R.string.password_not_equal), prompt());
        assertFalse(lock.contains("pin_code"));
        type("1234");
        assertFalse(screen.isFinishing()); // the success text shows for two seconds
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_pin_success).getVisibility());
        String kept = lock.getString("pin_code", "");
        // The stored value is not the plain pin, yet decrypting it gives the pin back.
        assertNotEquals("1234", kept);
        assertEquals("1234", AesCipher.decrypt(kept));
        // Advancing the clock two seconds runs the delayed step, which sets lock_status to 1 and
        // finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, lock.getInt("lock_status", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRightPinUnlocksTheAppAndAWrongOneShowsTheMessage() throws Exception {
        lock.edit().putString("lock", "unlock").putString("pin_code", AesCipher.encrypt("2580")).commit();
        open();
        type("1111");
        assertEquals(app().getString(R.string.wrong_password), prompt());
        // A wrong pin shows the message and starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        type("2580");
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLockIsTurnedOffOnlyWithThePin() throws Exception {
        // A pin together with lock_status 1 opens the screen in the mode that turns the lock off.
        lock.edit().putString("lock", "lock").putString("pin_code", AesCipher.encrypt("2580")).putInt("lock_status", 1).commit();
        open();
        assertEquals(app().getString(R.string.disable_password), prompt());
        type("0000");
        assertEquals(app().getString(R.string.wrong_password), prompt());
        type("2580");
        // One second is enough for the delayed step here, which removes both the pin and
        // lock_status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        assertFalse(lock.contains("pin_code"));
        assertFalse(lock.contains("lock_status"));
    }
}
