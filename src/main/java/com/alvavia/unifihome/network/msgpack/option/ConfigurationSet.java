/*
 * Enumerates configuration-set codes as integer-valued constants that implement EnumValue, with
 * lookups from an integer or a decimal string. Integers with no match and strings that can't be
 * parsed, null included, resolve to Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum ConfigurationSet implements EnumValue {
    Unknown(0),
    DeviceConfig(1),
    SiteConfig(2),
    WifiConfig(3),
    NetworkConfig(4),
    UsersConfig(5),
    UiConfig(6),
    ;

    private final int mValue;
    private static final Map<Integer, ConfigurationSet> mEnumByValue = new HashMap<>(values().length);
    static {
        for (ConfigurationSet value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    ConfigurationSet(int value) {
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

    public static ConfigurationSet valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    public static ConfigurationSet valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
