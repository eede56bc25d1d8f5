/*
 * Enumerates connectivity mode codes as integer-valued EnumValue constants, resolvable from an int
 * or a decimal string. Misses fall back to Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum MlConnectivityMode implements EnumValue {
    /**
     * Unknown holds 1, not 0, so valueOf(0) returns Unknown, and its getValue then reports 1
     * instead of the 0 that was passed in.
     */
    Unknown(1),
    Wireless(2),
    Wired(3);

    private final int mValue;
    private static final Map<Integer, MlConnectivityMode> mEnumByValue = new HashMap<>(values().length);
    static {
        for (MlConnectivityMode value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    MlConnectivityMode(int value) {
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

    public static MlConnectivityMode valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    public static MlConnectivityMode valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
