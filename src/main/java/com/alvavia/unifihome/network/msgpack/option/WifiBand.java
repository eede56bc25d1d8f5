/*
 * Maps the integer codes 0, 1 and 2 of a wireless band to constants and back. It uses a static map
 * built once from values(), and returns Unknown for any other code or for unparsable text.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * Wireless band.
 */
public enum WifiBand implements EnumValue {
    Unknown(0), // fail safe
    GHz2_4(1),
    GHz5(2);

    private static final Map<Integer, WifiBand> mEnumByValue = new HashMap<>(values().length);

    static {
        for (WifiBand wifiBand : values()) {
            mEnumByValue.put(wifiBand.mValue, wifiBand);
        }
    }

    private final int mValue;

    WifiBand(int value) {
        mValue = value;
    }

    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    public String getValueAsString() {
        return String.valueOf(getValue());
    }

    public static WifiBand valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    /**
     * Expects the decimal code, not the constant name: "2" gives GHz5, but "GHz5" gives Unknown.
     */
    public static WifiBand valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
