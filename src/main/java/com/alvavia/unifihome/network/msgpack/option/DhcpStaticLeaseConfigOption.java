/*
 * Enumerates DHCP static lease option codes as integer-valued EnumValue constants, resolvable from
 * an int or a decimal string. Any code that isn't listed, and any string that can't be parsed,
 * gives Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum DhcpStaticLeaseConfigOption implements EnumValue{
    Unknown(0),
    Name(1),
    Mac(2),
    Address(3),
    Description(4)
    ;

    private final int mValue;
    /**
     * Sized to the number of constants. Each code maps to exactly one constant because all values
     * here are distinct; a duplicate value would let the later constant overwrite the earlier one.
     */
    private static final Map<Integer, DhcpStaticLeaseConfigOption> mEnumByValue = new HashMap<>(values().length);
    static {
        for (DhcpStaticLeaseConfigOption value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    DhcpStaticLeaseConfigOption(int value) {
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

    public static  DhcpStaticLeaseConfigOption valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    public static DhcpStaticLeaseConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
