/*
 * Enumerates DHCP pool configuration option codes as integer-valued EnumValue constants. A map
 * built once at class load resolves an int or a decimal string back to its constant, and any miss
 * or parse failure gives Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum DhcpPoolConfigOption implements EnumValue{
    Unknown(0),
    InterfaceName(1),
    Ignore(2),
    AddressOffset(3),
    AddressRangeLength(4),
    LeaseTime(5),
    Dhcp4Mode(6),
    Dhcp6Mode(7),
    RouterAdvertisementMode(8),
    NdpMode(9)
    ;

    private final int mValue;
    private static final Map<Integer, DhcpPoolConfigOption> mEnumByValue = new HashMap<>(values().length);
    static {
        for (DhcpPoolConfigOption value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    DhcpPoolConfigOption(int value) {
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
     * valueOf(7) returns Dhcp6Mode. 0 returns Unknown through its own entry, while 10 reaches
     * Unknown as the fallback.
     */
    public static  DhcpPoolConfigOption valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    /**
     * A null argument makes Integer.valueOf throw NumberFormatException, so null also yields
     * Unknown.
     */
    public static DhcpPoolConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
