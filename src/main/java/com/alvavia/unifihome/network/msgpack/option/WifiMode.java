/*
 * Maps the router's integer codes for Wi-Fi modes to enum constants, and each constant to a
 * display string resource. Lookup by code goes through a map built once at class load,
 * valueOfString parses a decimal string first, and friendlyNameRes picks the Android string
 * resource for the constant.
 */
package com.alvavia.unifihome.network.msgpack.option;

import com.alvavia.unifihome.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Represent the Wi-Fi supported modes.
 *
 */
public enum WifiMode implements EnumValue {
    Unknown(0),
    A(1),
    B(2),
    G(3),
    N(4),
    AC(5),
    AX(6);

    private final int mValue;

    private static final Map<Integer, WifiMode> mEnumByValue = new HashMap<>(values().length);
    static {
        for (WifiMode mode : values()) {
            mEnumByValue.put(mode.mValue, mode);
        }
    }

    WifiMode(int newValue) {
        this.mValue = newValue;
    }

    @Override
    public int getValue() { return this.mValue; }

    @Override
    public String getValueAsString() {
        return String.valueOf(mValue);
    }

    public static WifiMode valueOf(int value) {
        // Unlisted codes, such as 7, give Unknown instead of null.
        return mEnumByValue.containsKey(value)?mEnumByValue.get(value):Unknown;
    }

    public static WifiMode valueOfString(String value) {
        try {
            int intValue = Integer.valueOf(value);
            return valueOf(intValue);
        } catch (NumberFormatException e) {
            // no-op;
        }
        return Unknown;
    }

    /**
     * Returns an Android string resource id, or null for Unknown, so callers must check before
     * resolving the text.
     */
    public Integer friendlyNameRes() {
        switch (this) {
            case A:
                return R.string.wifimode_a_name;
            case B:
                return R.string.wifimode_b_name;
            case G:
                return R.string.wifimode_g_name;
            case N:
                return R.string.wifimode_n_name;
            case AC:
                return R.string.wifimode_ac_name;
            case AX:
                return R.string.wifimode_ax_name;
        }
        return null;
    }
}
