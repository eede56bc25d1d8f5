/*
 * Enumerates DHCP mode codes as integer-valued EnumValue constants, resolvable from an int or a
 * decimal string. Any code without a constant, and any string that can't be parsed, gives Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum DhcpMode implements EnumValue {
    Unknown(0),
    Disabled(1),
    Server(2),
    Relay(3),
    Hybrid(4),
    ;

    private final int mValue;
    private static final Map<Integer, DhcpMode> mEnumByValue = new HashMap<>(values().length);
    static {
        for (DhcpMode value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    DhcpMode(int value) {
        mValue = value;
    }

    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    public String getValueAsString() {
        return String.valueOf(mValue);
    }

    /**
     * Resolves through the map, so valueOf(3) returns Relay, while valueOf(5) or any negative
     * value returns Unknown.
     */
    public static DhcpMode valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    public static DhcpMode valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
