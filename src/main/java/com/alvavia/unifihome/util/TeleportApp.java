/*
 * Checks for, and builds, the explicit intent that hands an invite PIN to a separate app named by
 * PACKAGE_NAME. canHandlePinCodeIntent reuses connectUsingPinIntent without a PIN, so both match
 * on the same action and package.
 */
package com.alvavia.unifihome.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The stand-alone Teleport app, which can join a router with an invite PIN.
 */
public class TeleportApp {

    /** Package of the Teleport app (the one the store link of CodeGeneratorFragment opens). */
    public static final String PACKAGE_NAME = "com.alvavia.teleport";
    public static final String ACTION_CONNECT_USING_PIN = PACKAGE_NAME + ".CONNECT_USING_PIN";
    public static final String EXTRA_PIN = "EXTRA_PIN";

    private TeleportApp() {
    }

    /**
     * True when the Teleport app is installed and takes the PIN intent.
     */
    public static boolean canHandlePinCodeIntent(Context context) {
        if (context == null) {
            return false;
        }
        // Extras play no part in intent resolution, so the PIN-less intent finds the same
        // activities. MATCH_DEFAULT_ONLY limits them to those that startActivity would resolve.
        return !context.getPackageManager()
                .queryIntentActivities(connectUsingPinIntent(null), PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }

    public static Intent connectUsingPinIntent(String pin) {
        Intent intent = new Intent(ACTION_CONNECT_USING_PIN);
        intent.setPackage(PACKAGE_NAME);
        if (pin != null) {
            intent.putExtra(EXTRA_PIN, pin);
        }
        return intent;
    }
}
