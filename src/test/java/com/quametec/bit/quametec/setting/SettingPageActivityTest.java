/*
 * Checks the settings screen of a signed-in user. The reminder switch and time picker set a daily
 * alarm and write the budget notification column, and the auto-sync switch writes its preference.
 * The rows open other screens, the title follows the font preference, delete-all goes through a
 * confirmation dialog, and logout clears the session. open() builds the screen and idles the main
 * looper, and next() returns the class of the last activity started. Database results are polled
 * with waitFor rather than checked right after a click.
 */
package com.quametec.bit.quametec.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quametec.bit.quametec.LoginSignupActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.dailyNotificationService.AlarmReceiver;
import com.quametec.bit.quametec.new_category.NewCateogryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingPageActivityTest extends SignedInTest {
    private SettingPageActivity screen;

    private void open() {
        screen = Robolectric.buildActivity(SettingPageActivity.class, new Intent(app, SettingPageActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next() {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDailyReminderIsSetAtItsTimeMovedAndCancelled() throws Exception {
        // A budget whose notification column the reminder switch sets to 1 and back to 0.
        writable().execSQL("insert into Budget values (1,'June',900,1,2,0,'4',1,1,0)");
        open();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ((Switch) screen.findViewById(R.id.sw_for_notification)).setChecked(true);
        // Turning the reminder on schedules an alarm that repeats once a day, by default at hour
        // 20.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        waitFor(() -> local("select notification from Budget").equals("1"));

        click(screen.findViewById(R.id.Custom_Alarm));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 7:30 shows "07:30 AM" in 12-hour form and moves the alarm to 07:30.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:30 AM", ((TextView) screen.findViewById(R.id.tv_CustomTime)).getText().toString());
        at.setTimeInMillis(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        // Calling the receiver directly posts a notification, and its title is the budget
        // notification string.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.budget_Notification_Title),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());

        ((Switch) screen.findViewById(R.id.sw_for_notification)).setChecked(false);
        // Turning the switch off cancels the alarm, so none is scheduled.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        waitFor(() -> local("select notification from Budget").equals("0"));
    }

    @Test
    public void autoSyncAndTheRowsThatOpenScreens() throws Exception {
        open();
        ((Switch) screen.findViewById(R.id.switch_auto_sync)).setChecked(false);
        // Unchecking writes "off" to the auto_sync preference, the same key that MyService reads
        // in BackgroundSyncerTest.
        assertEquals("off", app.getSharedPreferences("sp_first", Context.MODE_PRIVATE).getString("auto_sync", ""));
        click(screen.findViewById(R.id.ly_category_create));
        assertEquals(NewCateogryActivity.class.getName(), next());
        click(screen.findViewById(R.id.ly_category_edit));
        assertEquals(EditCategoryByType.class.getName(), next());
        click(screen.findViewById(R.id.Pin_Code_Lock));
        assertEquals(PinLockScreenActivity.class.getName(), next());
        // Opening the pin row leaves "lock" set to "lock", the value that puts
        // PinLockScreenActivity into its create or disable mode.
        assertEquals("lock", app.getSharedPreferences("lock", Context.MODE_PRIVATE).getString("lock", ""));
    }

    @Test
    public void zawgyiUsersGetTheZawgyiTitle() throws Exception {
        // With m_font set to false, the action bar title is expected as the escaped character
        // sequence below.
        app.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE).edit().putBoolean("m_font", false).commit();
        open();
        assertEquals("\u103b\u1015\u1004\u1039\u1006\u1004\u1039\u101b\u1014\u1039", screen.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void deleteAllDataEmptiesTheWalletTransactionsAndBudgets() throws Exception {
        writable().execSQL("insert into Wallet values (1,5000,5000,1,3)");
        writable().execSQL("insert into Budget values (1,'June',900,1,2,0,'4',1,1,0)");
        open();
        click(screen.findViewById(R.id.ly_deleteDatabase));
        // The confirm control is a view inside the dialog's own layout, not a standard dialog
        // button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mmtv_done_btn));
        waitFor(() -> local("select (select count(*) from Wallet) + (select count(*) from Budget)").equals("0"));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        app.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE).edit().putInt("flag", 3).commit();
        // A pin and a budget are set up first so the test can see logout remove them.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("pin_code", "x").commit();
        writable().execSQL("insert into Budget values (1,'June',900,1,2,0,'4',1,1,0)");
        open();
        click(screen.findViewById(R.id.ly_logout));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginSignupActivity.class.getName(), login.getComponent().getClassName());
        // The login intent clears the task, and the settings screen finishes.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
        assertFalse(app.getSharedPreferences("lock", Context.MODE_PRIVATE).contains("pin_code"));
        assertFalse(app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).contains("token"));
        waitFor(() -> local("select count(*) from Budget").equals("0"));
    }
}
