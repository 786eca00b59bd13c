/*
 * A started Service that runs a Timer on a fixed period read from shared preferences. Each tick
 * posts a check to the service's Handler, and when a network is available and the "auto_sync"
 * preference is "on", a BackgroundSyncer starts both sync tasks. onDestroy cancels the timer.
 */
package com.quametec.bit.quametec.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.quametec.bit.quametec.connectivity.NetworkUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {
    private String logTag = MyService.class.getSimpleName();
    /**
     * Static and overwritten by every onCreate, so its initial value lasts only until the service
     * is first created.
     */
    public static int intervalMillis = 10000;
    private Handler handler = new Handler();
    private Timer timer = null;
    private SharedPreferences linkPrefs = null;
    private SharedPreferences firstPrefs = null;

    public MyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        if (linkPrefs == null) {
            linkPrefs = getSharedPreferences("sp_link", MODE_PRIVATE);
            firstPrefs = getSharedPreferences("sp_first", MODE_PRIVATE);
        }
        // stored interval is in minutes
        intervalMillis = (linkPrefs.getInt("interval", 30)) * 60 * 1000;
        Log.e(logTag, "millisecond " + intervalMillis);
        if (timer != null) timer.cancel();
        else timer = new Timer();
        // With the default of 30 minutes this is 30 × 60 × 1000 = 1,800,000 ms, with the first run
        // at delay 0, so right away. A stored value of 0 or below schedules no runs at all.
        if (intervalMillis > 0) timer.scheduleAtFixedRate(new SyncTimerTask(), 0, intervalMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }


    class SyncTimerTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, and posting to the Handler created with
            // the service moves the check to the main thread, where AsyncTask.execute must be
            // called.
            handler.post(() -> {
                Log.e(logTag, "MyService is running");

                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    Log.e(logTag, "Network is running");

                    // A missing "auto_sync" key counts as "on", so sync runs until it is turned
                    // off explicitly.
                    if (firstPrefs.getString("auto_sync", "on").equals("on")) {
                        new BackgroundSyncer(getApplication()).startSync();
                    }
                }
            });
        }

    }
}
