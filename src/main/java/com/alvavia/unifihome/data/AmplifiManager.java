/*
 * A singleton facade over Preferences. It records the last used device's MAC, name and platform, a
 * list of MACs marked as remote-patched, the privacy-acceptance flag, and a generated analytics
 * string for each MAC. Every method hands off to a single Preferences call, and some of them log
 * first.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.util.Preferences;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AmplifiManager {

    @Inject
    Preferences preferences;

    @Inject
    public AmplifiManager(Preferences preferences) {
        this.preferences = preferences;
    }

    public String getLast() {
        Timber.d("getLast");
        return preferences.getLastMac();
    }

    public void putLast(String value) {
        // The log line includes the MAC value being stored.
        Timber.d("putLast " + value);
        preferences.putLastMac(value);
    }

    public String getLastName() {
        Timber.d("getLastName");
        return preferences.getLastName();
    }

    public void putLastName(String value) {
        Timber.d("putLastName " + value);
        preferences.putLastName(value);
    }

    public String getLastPlatform() {
        Timber.d("getLastPlatform");
        return preferences.getLastPlatform();

    }

    public void putLastPlatform(String value) {
        Timber.d("putLastPlatform " + value);
        preferences.putLastPlatform(value);
    }

    public void clearLast() {
        preferences.clearLastMacAndName();
    }

    public ArrayList<String> getRemotePatchedDevices() {
        Timber.d("getRemotePatchedDevices");
        return preferences.getRemotePatchedDevices();
    }

    /**
     * Unlike the getter, this method delegates without logging.
     */
    public void storeRemotePatchedDevice(String mac) {
        preferences.addMacToRemotePatchedDevices(mac);
    }

    public boolean privacyUserAccepted() {
        return preferences.getPrivacyAccepted();
    }

    public void putPrivacyUserAccepted() {
        preferences.setPrivacyAccepted();
    }

    public void removePrivacyUserAccepted() {
        preferences.removePrivacyAccepted();
    }

    public String getGeneratedAnalytics(String mac) {
        return preferences.getGeneratedAnalyticsByMac(mac);
    }

    public void putGeneratedAnalytics(String mac, String analytics) {
        preferences.saveGeneratedAnalytics(mac, analytics);
    }
}
