/*
 * Listens for connectivity and Wi-Fi state broadcasts and turns them into bus events and discovery
 * flushes. The constructor registers the receiver with the application, so creating the singleton
 * starts delivery, while the three injected fields are set only after the constructor returns. A
 * Wi-Fi state change posts a WifiStateChangedEvent; a connectivity change posts the intent's
 * NetworkInfo, logs the other extras and flushes both discovery objects.
 */
package com.alvavia.unifihome.network.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.event.WifiStateChangedEvent;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.util.MainThreadBus;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class WifiBroadcastReceiver extends BroadcastReceiver {

    @Inject protected MainThreadBus mBus;
    @Inject WifiDiscovery mWifiDiscovery;
    @Inject UbntDiscoveryNew mUbntDiscovery;

    /**
     * Same action string as WifiManager.WIFI_STATE_CHANGED_ACTION.
     */
    public final String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";

    @Inject public WifiBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WIFI_STATE_CHANGED);
        // Registration goes through the application instance, so it is not tied to any activity.
        UbntApplication.getInstance().registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A Wi-Fi state intent posts its event and then returns at the next check, because its
        // action is not CONNECTIVITY_ACTION.
        if (action.equals(WIFI_STATE_CHANGED)) {
            mBus.post(new WifiStateChangedEvent());
        }
        if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        Timber.d("broadcast onReceive  EXTRA_NO_CONNECTIVITY " + intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        Timber.d("broadcast onReceive networkInfo " + networkInfo);
        // The NetworkInfo itself is the bus event; a missing extra posts nothing, but discovery is
        // still flushed.
        if (networkInfo != null) {
            mBus.post(networkInfo);
        }
        Timber.d("broadcast onReceive otherNetworkInfo " + (NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO));
        Timber.d("broadcast onReceive reason: " + intent.getStringExtra(ConnectivityManager.EXTRA_REASON));
        Timber.d("broadcast onReceive failOver: " + intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false));
        Timber.d("broadcast onReceive broadcast start discovery");
        // Both flushes run on every connectivity broadcast, whatever the new state, with
        // UbntDiscoveryNew first and WifiDiscovery second.
        mUbntDiscovery.flush();
        mWifiDiscovery.flush();
    }


}
