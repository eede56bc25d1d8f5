/*
 * Enumerates firmware information option codes as integer-valued EnumValue constants. They can be
 * resolved from an int or a decimal string through a map built at class load, and any miss or
 * parse failure gives Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum FirmwareInfoOption implements EnumValue {
    Unknown(0),
    Type(1),
    CurrentVersion(2),
    CurrentRevision(3),
    UpgradeVersion(4),
    UpgradeRevision(5),
    ;

    private final int mValue;
    private static final Map<Integer, FirmwareInfoOption> mEnumByValue = new HashMap<>(values().length);
    static {
        for (FirmwareInfoOption value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    FirmwareInfoOption(int value) {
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

    public static FirmwareInfoOption valueOf(int value) {
        // containsKey is checked before get, so an unlisted code such as 6 returns Unknown instead
        // of null.
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    public static FirmwareInfoOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
