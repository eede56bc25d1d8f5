/*
 * Names the integer keys of a connected Wi-Fi client record, such as its MAC address, link mode,
 * signal quality, inactivity and byte counters. Received codes resolve to constants through a
 * static map that falls back to Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum WifiClientOption implements EnumValue {
    Unknown(0), // (Unknown)
    Mac(1), // (PrimitiveString) Address of the connected Wi-Fi client
    Mode(2), // (PrimitiveInt) Link mode
    SignalQuality(3), // (PrimitiveInt)
    Inactive(4), // (PrimitiveInt)
    RxBytes(5), // (PrimitiveInt) Received bytes
    TxBytes(6); // (PrimitiveInt) Transmitted bytes

    private static final Map<Integer, WifiClientOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (WifiClientOption wifiClientOption : values()) {
            mEnumByValue.put(wifiClientOption.mValue, wifiClientOption);
        }
    }

    private final int mValue;

    WifiClientOption(int value) {
        mValue = value;
    }

    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    public String getValueAsString() {
        // Reads the field directly rather than through getValue; the result is the same decimal
        // text, such as "5" for RxBytes.
        return String.valueOf(mValue);
    }

    public static WifiClientOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    /**
     * Any text that Integer.valueOf rejects, including null, gives Unknown.
     */
    public static WifiClientOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
