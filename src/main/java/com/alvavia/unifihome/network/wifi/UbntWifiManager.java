/*
 * Wraps the platform WifiManager and ConnectivityManager in one injected singleton for scanning,
 * switching Wi-Fi on or off, reading the current connection, and adding, enabling or removing
 * saved networks. Both managers are set by field injection after the empty constructor runs, so no
 * method may be called before injection finishes. The connect methods share one pattern: switch
 * Wi-Fi on, walk getConfiguredNetworks(), disable or remove entries, then call enableNetwork with
 * the chosen id. The platform stores SSIDs quoted, so comparisons strip or add double quotes. The
 * observable variant runs connectToNetwork on the computation scheduler when it is subscribed to.
 */
package com.alvavia.unifihome.network.wifi;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class UbntWifiManager {

    /**
     * Set by field injection and null until the injector has run.
     */
    @Inject WifiManager mWifiManager;
    @Inject ConnectivityManager mConnectivityManager;

    @Inject public UbntWifiManager() {
        // nothing
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        return mWifiManager.getScanResults();
    }

    public boolean isEnabling() {
        boolean isEnabling = false;
        // Both ENABLING and ENABLED count as true; any exception from getWifiState is swallowed
        // and yields false.
        try {
            int state = mWifiManager.getWifiState();
            if (state == WifiManager.WIFI_STATE_ENABLING ||
                state == WifiManager.WIFI_STATE_ENABLED) {
                isEnabling = true;
            }
        } catch (Exception e) {
            // nothing
        }
        return isEnabling;
    }

    public boolean isEnabled() {
        return mWifiManager.isWifiEnabled();
    }

    public boolean setEnabled(boolean enabled) {
        return mWifiManager.setWifiEnabled(enabled);
    }

    public boolean disconnect() {
        return mWifiManager.disconnect();
    }

    public int getNetworkId() {
        // Stays -1 when there is no connection info; otherwise it holds the id that WifiInfo
        // reports.
        int networkId = -1;
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            networkId = wifiInfo.getNetworkId();
        }
        return networkId;
    }

    public void forgetNetworkId(int networkId) {
        // Persists the removal with saveConfiguration; the boolean results of both calls are
        // ignored.
        mWifiManager.removeNetwork(networkId);
        mWifiManager.saveConfiguration();
    }

    /**
     * Return current ESSID, null if not connected
     * @return ESSID, null if not connected
     */
    public String getSsid() {
        String ssid = null;
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            ssid = wifiInfo.getSSID();
            // The platform reports SSIDs wrapped in double quotes, so a quoted "Home" comes back
            // as Home; every quote character is removed, not only the outer pair.
            if (ssid != null)
                ssid = ssid.replace("\"", "");
        }
        return ssid;
    }

    /**
     * Return true if current wifi connected to ssid, false if not.
     * @param ssid ssid to compare against, without quotes
     * @return true if connected to ssid
     */
    public boolean isConnectedToSsid(String ssid) {
        boolean ret = false;
        // Requires an active, connected network first, then compares the unquoted SSID
        // case-sensitively; a null ssid argument never matches.
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getSSID() != null) {
                String currentSsid = wifiInfo.getSSID().replace("\"", "");
                if (currentSsid.equals(ssid)) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Return true if current wifi connected to ssid, false if not.
     * @param capturedNetworkInfo network info from the broadcast, may be null
     * @param ssid ssid to compare against, without quotes
     * @return true if connected to ssid
     */
    public boolean isConnectedToSsid(NetworkInfo capturedNetworkInfo, String ssid) {
        boolean ret = false;
        // Unlike the one-argument overload, a null broadcast NetworkInfo counts as connected and
        // the check falls through to the current WifiInfo; only an info that is present but not
        // connected returns false at once.
        if (capturedNetworkInfo == null || capturedNetworkInfo.isConnected()) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getSSID() != null) {
                String currentSsid = wifiInfo.getSSID().replace("\"", "");
                if (currentSsid.equals(ssid)) {
                    Timber.d("receiver connected to " + ssid);
                    ret = true;
                }
            }
        }

        return ret;
    }

    public boolean isConnectedToNetwork(int networkId) {
        boolean ret = false;
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        // The numeric id from getConnectionInfo is compared only while the active network is
        // connected.
        if (networkInfo != null && networkInfo.isConnected()) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                if (wifiInfo.getNetworkId() == networkId) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    public boolean isConnectedToNetwork(Intent intent, int networkId) {
        if ( intent == null )
            return false;
        boolean ret = false;
        // Reads NetworkInfo and WifiInfo from the broadcast extras instead of the managers, so the
        // result reflects the state when the intent was sent; missing extras give false.
        NetworkInfo capturedNetworkInfo  = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
        if (capturedNetworkInfo != null && capturedNetworkInfo.isConnected()) {
            if (wifiInfo != null) {
                if (wifiInfo != null && wifiInfo.getNetworkId() == networkId) {
                    Timber.d("receiver connected to " + networkId);
                    ret = true;
                }
            }
        }
        return ret;
    }

    public boolean connectToNetwork(int networkId) {
        // Wi-Fi is switched on first, and whether that succeeded is ignored.
        setEnabled(true);
        // disable others
        List<WifiConfiguration> confs = mWifiManager.getConfiguredNetworks();
        // Disables every saved network except networkId; a null or empty list skips this step.
        if (confs != null && confs.size() > 0) {
            Iterator<WifiConfiguration> it = confs.iterator();
            if (it != null) {
                while (it.hasNext()) {
                    WifiConfiguration config = it.next();
                    if (config.networkId == networkId) {
                        continue;
                    }
                    mWifiManager.disableNetwork(config.networkId);
                }
            }
        }
        // The true argument is enableNetwork's disableOthers flag; its boolean result is this
        // method's result.
        return mWifiManager.enableNetwork(networkId, true);
    }

    public Observable<Boolean> observeConnectToNetwork(final int networkId) {
        // defer postpones connectToNetwork until subscription, so each subscriber triggers a new
        // attempt; subscribeOn moves that call to the computation scheduler, and a single Boolean
        // is emitted.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return Observable.just(connectToNetwork(networkId));
            }
        }).subscribeOn(Schedulers.computation());
    }

    public boolean connectToOpenSsid(String ssid) {
        Timber.d("connectToOpenSsid " + ssid);
        setEnabled(true);
        int networkId = -1;
        boolean found = false;
        List<WifiConfiguration> confs = mWifiManager.getConfiguredNetworks();
        if (confs != null && confs.size() > 0) {
            Iterator<WifiConfiguration> it = confs.iterator();
            if (it != null) {
                while (it.hasNext()) {
                    WifiConfiguration config = it.next();
                    // Case-insensitive match on the unquoted saved SSID; if several entries match,
                    // the last one's id wins.
                    if (config.SSID != null && config.SSID.replace("\"", "").equalsIgnoreCase(ssid)) {
                        Timber.d("connectToOpenSsid ssid match " + ssid + " " + config.networkId);
                        networkId = config.networkId;
                        found = true;
                    }
                    // Runs for every entry, matches included, so all saved networks end up
                    // disabled before the chosen one is enabled below.
                    mWifiManager.disableNetwork(config.networkId);
                }
            }
        }
        // An existing match is enabled without saveConfiguration, and no new entry is added.
        if (found) {
            // we only found existing one, so enable this
            Timber.d("connectToOpenSsid found, return enable");
            return mWifiManager.enableNetwork(networkId, true);
        }
        WifiConfiguration wc = new WifiConfiguration();
        // Quotes the SSID as the platform expects, so Guest is stored as "Guest"; KeyMgmt.NONE
        // marks the network as open.
        wc.SSID = "\"" + ssid + "\"";
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wc.status = WifiConfiguration.Status.ENABLED;
        Timber.d("addNetwork");
        networkId = mWifiManager.addNetwork(wc);
        // addNetwork returns -1 on failure; the networks disabled above stay disabled in that
        // case.
        if (networkId == -1) {
            Timber.d("addNetwork failure");
            return false;
        }
        // The new entry is enabled first and then persisted with saveConfiguration.
        boolean ret = mWifiManager.enableNetwork(networkId, true);
        mWifiManager.saveConfiguration();
        return ret;
    }

    /**
     * Connect to ssid and password
     * @param ssid ssid without quotes
     * @param psk pre shared key
     * @return true if the network was added and enabled
     */
    public boolean connectToSsid(String ssid, String psk) {
        Timber.d("connectToWifi " + ssid);
        setEnabled(true);
        int networkId;
        String quoteSsid = "\"" + ssid + "\"";

        // remove current items
        List<WifiConfiguration> confs = mWifiManager.getConfiguredNetworks();
        // Removes every saved entry whose quoted SSID matches case-insensitively, so the new key
        // replaces any older one; unlike connectToOpenSsid, other networks are not disabled.
        if (confs != null && confs.size() > 0) {
            Iterator<WifiConfiguration> it = confs.iterator();
            if (it != null) {
                while (it.hasNext()) {
                    WifiConfiguration config = it.next();
                    if (config.SSID != null && config.SSID.equalsIgnoreCase(quoteSsid)) {
                        mWifiManager.removeNetwork(config.networkId);
                    }
                }
                // Saves once after the loop, even when nothing matched.
                mWifiManager.saveConfiguration();
            }
        }
        WifiConfiguration wc = new WifiConfiguration();
        wc.SSID = "\"" + ssid + "\"";
        // Allows both TKIP and CCMP ciphers with the WPA and RSN protocols, so the entry suits WPA
        // and WPA2 personal access points.
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        // The key is quoted so the platform reads it as an ASCII passphrase rather than a hex key.
        wc.preSharedKey = "\"" + psk + "\"";
        wc.status = WifiConfiguration.Status.ENABLED;

        networkId = mWifiManager.addNetwork(wc);
        if (networkId == -1) {
            Timber.d("addNetwork failure");
            return false;
        }
        Timber.d("addNetwork success " + networkId);
        boolean ret = mWifiManager.enableNetwork(networkId, true);
        mWifiManager.saveConfiguration();
        return ret;
    }

    public boolean removeSsid(String ssid) {
        Timber.d("removeSsid " + ssid);
        boolean ret = false;
        String quoteSsid = "\"" + ssid + "\"";
        List<WifiConfiguration> confs = mWifiManager.getConfiguredNetworks();
        if (confs != null && confs.size() > 0) {
            Iterator<WifiConfiguration> it = confs.iterator();
            if (it != null) {
                while (it.hasNext()) {
                    WifiConfiguration config = it.next();
                    // Stops at the first matching entry and returns removeNetwork's result; later
                    // entries with the same SSID remain, and no match or a null list gives false.
                    if (config.SSID != null && config.SSID.equalsIgnoreCase(quoteSsid)) {
                        Timber.d("connectToSsid ssid match " + ssid + " " + config.networkId);
                        ret = mWifiManager.removeNetwork(config.networkId);
                        mWifiManager.saveConfiguration();
                        Timber.d("connectToSsid remove " + ret);
                        return ret;
                    }
                }
            }
        }
        return false;
    }
}
