/*
 * Translates the router's integer codes for wireless operation modes to enum constants and back;
 * valueOf(int) looks codes up in a map filled once at class load, and valueOfString parses a
 * decimal string before that lookup.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * Represent the wireless operation modes supported by the router.
 *
 */
public enum WifiOperationMode implements EnumValue {
    Unknown(0),
    Ap(1),
    Sta(2),
    Adhoc(3),
    Wds(4),
    Monitor(5),
    Mesh(6);

    private final int mValue;

    private static final Map<Integer, WifiOperationMode> mEnumByValue = new HashMap<>(values().length);
    static {
        for (WifiOperationMode mode : values()) {
            mEnumByValue.put(mode.mValue, mode);
        }
    }

    WifiOperationMode(int newValue) {
        this.mValue = newValue;
    }

    @Override
    public int getValue() { return this.mValue; }

    @Override
    public String getValueAsString() {
        return String.valueOf(mValue);
    }

    public static WifiOperationMode valueOf(int value) {
        // Unlisted codes such as 7 or -1 yield Unknown, so callers never receive null.
        return mEnumByValue.containsKey(value)?mEnumByValue.get(value):Unknown;
    }

    public static WifiOperationMode valueOfString(String value) {
        try {
            // Non-numeric or null text throws NumberFormatException and ends as Unknown.
            int intValue = Integer.valueOf(value);
            return valueOf(intValue);
        } catch (NumberFormatException e) {
            // no-op;
        }
        return Unknown;
    }
}
