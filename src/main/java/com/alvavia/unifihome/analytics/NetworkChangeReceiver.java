/*
 * Reacts to connectivity broadcasts by retrying delivery of analytics traces cached in the
 * database. Each intent is checked for the connectivity-change action, and only when an active
 * network reports connected does it call AnalyticsService.sendCachedTraceEntries, which skips rows
 * whose resend is already running.
 */
package com.alvavia.unifihome.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Connectivity is checked and logged for every intent before the action filter below, so
        // unrelated broadcasts still query ConnectivityManager.
        boolean connected = isNetworkAvailable(context);
        Timber.d("onReceive, action: " + intent.getAction() + ", connected: " + connected);

        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            return;
        }

        if (!connected) {
            Timber.w("Network isn't connected yet, skipping sending");
        } else {
            attemptSendingDelayedTraces();
        }
    }

    private void attemptSendingDelayedTraces() {
        AnalyticsService.sendCachedTraceEntries();
    }

    private boolean isNetworkAvailable(final Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no network at all, and a present but not yet connected one
        // also counts as offline. The Wi-Fi and mobile checks only add log lines; any other
        // connected type still returns true.
        boolean connected = (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        if (connected) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                Timber.d("WIFI connection present");
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                Timber.d("MOBILE connection present");
            }
            return true;
        } else {
            Timber.d("Not connected to any networks");
            return false;
        }
    }
}
