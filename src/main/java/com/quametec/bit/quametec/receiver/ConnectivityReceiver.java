package com.quametec.bit.quametec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quametec.bit.quametec.connectivity.NetworkUtils;

/**
 * Registered for connectivity changes by a screen that found itself offline; runs the screen's
 * action once a network is connected again.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final Runnable onConnected;

    public ConnectivityReceiver(Runnable onConnected) {
        this.onConnected = onConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected(context)) {
            onConnected.run();
        }
    }
}
