/*
 * Maps a MAC address to a Vendor in two steps: the OUI table gives a company name for the MAC,
 * then that name is looked up among the names listed by each Vendor; null means no name or no
 * match.
 */
package com.alvavia.unifihome.util;

import android.text.TextUtils;

import com.alvavia.unifihome.db.Oui;
import com.alvavia.unifihome.network.pojo.vendor.Vendor;

public class VendorLookup {
    public static Vendor macToVendor(String mac) {
        String vendorString = macToVendorName(mac);
        if (!TextUtils.isEmpty(vendorString)) {
            return vendorNameToVendor(vendorString);
        }

        return null;
    }

    public static String macToVendorName(String mac) {
        return Oui.getCompany(mac);
    }

    public static Vendor vendorNameToVendor(String vendorString) {
        for (Vendor vendor : Vendor.values()) {
            // Matching is exact membership in names, the first Vendor in values() order that lists
            // the name wins, and vendors with null names are skipped.
            if (vendor.names != null && vendor.names.contains(vendorString)) {
                return vendor;
            }
        }

        return null;
    }
}
