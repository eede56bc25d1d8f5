/*
 * Tells whether a Wi-Fi scan result or SSID belongs to a setup network, and of which kind, by
 * passing the SSID to PlatformHelper. ScanResult overloads reject null and forward the SSID to the
 * String overloads; getFriendlyNameBySsid turns the matching platform's friendly-name resource id
 * into text.
 */
package com.alvavia.unifihome.util;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.alvavia.unifihome.UbntApplication;

public class Wifi {
    private Wifi() {
        // disable
    }

    public static boolean isSetup(ScanResult wifi) {
        if (wifi == null) {
            return false;
        }

        return isSetup(wifi.SSID);
    }

    public static boolean isSetup(String ssid) {
        // Null or empty SSIDs return false before PlatformHelper is consulted.
        if (ssid == null || ssid.isEmpty()) {
            return false;
        }

        return PlatformHelper.isSetupSsid(ssid);
    }

    public static boolean isSetupRouter(ScanResult router) {
        if (router == null) {
            return false;
        }

        return isSetupRouter(router.SSID);
    }

    private static boolean isSetupRouter(String ssid) {
        if (ssid == null || ssid.isEmpty()) {
            return false;
        }

        return PlatformHelper.platformBySetupSsid(ssid).isRouter();
    }


    public static boolean isSetupExtender(ScanResult extender) {
        // Empty SSIDs are rejected here, so the private overload only checks for null.
        if (extender == null || TextUtils.isEmpty(extender.SSID)) {
            return false;
        }

        return isSetupExtender(extender.SSID);
    }

    private static boolean isSetupExtender(String ssid) {
        if (ssid == null) {
            return false;
        }

        return PlatformHelper.platformBySetupSsid(ssid).isExtender();
    }

    /**
     * @param wifi ScanResult, perhaps a setup network
     * @return the friendly name of the platform matching the setup ssid,
     * or an empty string if wifi is null.
     */
    public static String getFriendlyNameBySsid(ScanResult wifi) {
        String friendlyName = "";
        if (wifi == null) {
            return friendlyName;
        }
        // getFriendlyName yields a string resource id, resolved below through the application's
        // resources.
        int id = PlatformHelper.platformBySetupSsid(wifi.SSID).getFriendlyName();
        return getStringFromAppContext(id);
    }

    private static String getStringFromAppContext(int resourceId) {
        return UbntApplication.getInstance().getResources().getString(resourceId);
    }
}
