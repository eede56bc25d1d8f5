package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps integer wire codes to option keys for an interface configuration; valueOf and valueOfString
 * never return null, unrecognised codes become Unknown.
 */
public enum NetworkInterfaceConfigOption implements EnumValue {
    Unknown(0), // fail safe
    PhysicalInterfaceName(1), // (String) physical interface name used by the configuration
    Enabled(2), // (PrimitiveBoolean) enables/disables the interface
    Protocol(3), // (PrimitiveInt) defines the interface mode
    Address(4), // (String) CIDR notation "IP_ADDRESS/NETMASK"
    Gateway(5), // (String) IpAddress
    Dns(6), // (String[]) IpAddress
    Username(7), // (String)
    Password(8), // (String)
    Up(9), // (PrimitiveBoolean) read only value
    RuntimeAddress(10), // (String[]) read only value CIDR notation "IP_ADDRESS/NETMASK". Usually there is a single IP address in the array
    RuntimeGateway(11), // (String) read only value IpAddress
    RuntimeDns(12); // (String[]) read only value IpAddress

    /**
     * Filled once from values() in the static block; a duplicate code would let the later constant
     * overwrite the earlier one in lookups.
     */
    private static final Map<Integer, NetworkInterfaceConfigOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (NetworkInterfaceConfigOption networkInterfaceConfigOption : values()) {
            mEnumByValue.put(networkInterfaceConfigOption.mValue, networkInterfaceConfigOption);
        }
    }

    private final int mValue;

    NetworkInterfaceConfigOption(int value) {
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

    public static NetworkInterfaceConfigOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    /**
     * A null or non-numeric string throws NumberFormatException inside Integer.valueOf and yields
     * Unknown, so "3" gives Protocol and "x" gives Unknown.
     */
    public static NetworkInterfaceConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
