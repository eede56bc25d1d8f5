/*
 * Names the integer keys of a port mapping record, such as protocol, the WAN and LAN ports and
 * their range lengths. Received codes resolve to constants through a static map, with Unknown as
 * the fallback.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum PortMappingConfigOption implements EnumValue {
    Unknown(0),
    PortMappingId(1),
    Protocol(2), // PrimitiveInt
    WanDestinationPort(3), // PrimitiveInt
    LanDestinationPort(4), // PrimitiveInt
    WanPortRangeLength(5), // PrimitiveInt
    LanPortRangeLength(6);

    /**
     * These are plain int constants rather than enum entries, so they never appear in the lookup
     * map, and valueOf(6) gives LanPortRangeLength, not a protocol.
     */
    public static final int PROTOCOL_TCP = 6;
    public static final int PROTOCOL_UDP = 17;

    private static final Map<Integer, PortMappingConfigOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (PortMappingConfigOption portMappingConfigOption : values()) {
            mEnumByValue.put(portMappingConfigOption.mValue, portMappingConfigOption);
        }
    }

    private final int mValue;

    PortMappingConfigOption(int value) {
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

    public static PortMappingConfigOption valueOf(int value) {
        // Written without braces; a missing key falls through to the Unknown return.
        if (mEnumByValue.containsKey(value))
            return mEnumByValue.get(value);
        return Unknown;
    }

    public static PortMappingConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
