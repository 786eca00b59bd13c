package com.quametec.bit.quametec.dailyNotificationService;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The daily budget reminder's settings: on or off, and the time of day (24-hour hour and minute),
 * kept in the "reminder" preferences. Until a time is chosen the reminder comes at 20:00.
 */
public class ReminderPrefs {

    private final SharedPreferences preferences;

    public ReminderPrefs(Context context) {
        preferences = context.getSharedPreferences("reminder", Context.MODE_PRIVATE);
    }

    public boolean getReminderStatus() {
        return preferences.getBoolean("status", false);
    }

    public void setReminderStatus(boolean status) {
        preferences.edit().putBoolean("status", status).apply();
    }

    public int getHour() {
        return preferences.getInt("hour", 20);
    }

    public void setHour(int hour) {
        preferences.edit().putInt("hour", hour).apply();
    }

    public int getMinute() {
        return preferences.getInt("minute", 0);
    }

    public void setMinute(int minute) {
        preferences.edit().putInt("minute", minute).apply();
    }
}
