/*
 * Reads two facts about the phone's own network link: its Wi-Fi IPv4 address as dotted text, and a
 * hardware MAC address as colon-separated lowercase hex. Both methods are static and need no
 * setup. A missing service, interface or address becomes a fixed fallback string rather than an
 * error.
 */
package com.alvavia.ssoandroidconsumer;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

import timber.log.Timber;

public final class WifiUtil {

    private WifiUtil() {
    }

    /**
     * The phone's IPv4 address on Wi-Fi as a dotted string, or "0.0.0.0" when it has none.
     * WifiInfo gives the address as an int in little-endian order.
     */
    public static String getWifiIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        int ip = info != null ? info.getIpAddress() : 0;
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }

    /**
     * The MAC address of the first network interface that has one (Wi-Fi first), as lowercase
     * colon-separated hex, or "" when none has.
     */
    public static String findAnyMAC() {
        try {
            // getByName gives null when no interface has that name. format then returns null and
            // the full scan runs.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            String mac = format(wlan);
            if (mac != null) {
                return mac;
            }
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The list itself can be null when the device has no interfaces.
            while (interfaces != null && interfaces.hasMoreElements()) {
                mac = format(interfaces.nextElement());
                if (mac != null) {
                    return mac;
                }
            }
        } catch (SocketException e) {
            Timber.w(e, "cannot list network interfaces");
        }
        return "";
    }

    private static String format(NetworkInterface ni) throws SocketException {
        byte[] address = ni != null ? ni.getHardwareAddress() : null;
        // Null addresses and addresses that are not six bytes give null, so the caller moves on to
        // the next interface.
        if (address == null || address.length != 6) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : address) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            // %02x prints two digits even for a negative byte; for example, -1 prints as ff.
            sb.append(String.format(Locale.US, "%02x", b));
        }
        return sb.toString();
    }
}
