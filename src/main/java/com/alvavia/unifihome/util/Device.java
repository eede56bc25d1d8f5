/*
 * Reports a human-readable name for the phone running the app, for display.
 */
package com.alvavia.unifihome.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.alvavia.unifihome.UbntApplication;

import java.util.Arrays;

public class Device {

    public static String model() {
        // Joins manufacturer and model with a space.
        return String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
    }

    public static String friendlyName() {
        Context context = UbntApplication.getInstance();
        // Uses the first non-null, non-empty value of the device-name setting, then the
        // lock-screen owner info setting, and falls back to model() when both are missing.
        return Arrays.stream(new String[]{Settings.System.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME), Settings.Secure.getString(context.getContentResolver(), "lock_screen_owner_info")}).filter(item -> item != null && !item.isEmpty()).findFirst().orElse(model());
    }

}
