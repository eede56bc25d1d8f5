/*
 * Translates the router's integer codes for wireless radio configuration options to enum constants
 * and back. valueOf(int) consults a map filled once at class load, and valueOfString parses a
 * decimal string before the same lookup.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * Represent the wireless radio interface configuration option supported by the router.
 *
 */
public enum WifiRadioConfigOption implements EnumValue {
    Unknown(0),
    DeviceName(1),
    Enabled(2),
    Up(3),
    Channel(4),
    Mode(5),
    Band(6),
    Bandwidth(7),
    Country(8),
    RuntimeChannel(9),
    Legacy11bEnabled(10),
    // 11 is skipped
    MaxBandwidth(12),
    DfsSupported(13),
    RuntimeBandwidth(14);

    private final int mValue;

    private static final Map<Integer, WifiRadioConfigOption> mEnumByValue = new HashMap<>(values().length);
    static {
        for (WifiRadioConfigOption option : values()) {
            mEnumByValue.put(option.mValue, option);
        }
    }

    WifiRadioConfigOption(int newValue) {
        this.mValue = newValue;
    }

    @Override
    public int getValue() { return this.mValue; }

    @Override
    public String getValueAsString() {
        return String.valueOf(mValue);
    }

    public static WifiRadioConfigOption valueOf(int value) {
        // Because no constant holds 11, valueOf(11) returns Unknown, as does any code above 14 or
        // any negative code.
        return mEnumByValue.containsKey(value)?mEnumByValue.get(value):Unknown;
    }

    public static WifiRadioConfigOption valueOfString(String value) {
        try {
            // A value like "4" gives Channel; a null or non-numeric string is caught below and
            // gives Unknown.
            int intValue = Integer.valueOf(value);
            return valueOf(intValue);
        } catch (NumberFormatException e) {
            // no-op;
        }
        return Unknown;
    }
}
