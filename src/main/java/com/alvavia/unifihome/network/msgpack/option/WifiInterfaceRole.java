/*
 * Translates the router's integer codes for wireless interface roles to enum constants and back,
 * using a map filled once at class load for valueOf(int) and a decimal parse in front of it for
 * valueOfString.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * Represent the wireless interface roles supported by the router.
 *
 */
public enum WifiInterfaceRole implements EnumValue {
    Unknown(0),
    InitialSetupNetwork(1),
    InternalNetwork(2),
    UserNetwork(3),
    GuestNetwork(4),
    DeviceSpecificNetwork(5),
    RelayNetwork(6),
    IotNetwork(8);

    private final int mValue;

    private static final Map<Integer, WifiInterfaceRole> mEnumByValue = new HashMap<>(values().length);
    static {
        for (WifiInterfaceRole role : values()) {
            mEnumByValue.put(role.mValue, role);
        }
    }

    WifiInterfaceRole(int newValue) {
        this.mValue = newValue;
    }

    @Override
    public int getValue() { return this.mValue; }

    @Override
    public String getValueAsString() {
        return String.valueOf(mValue);
    }

    public static WifiInterfaceRole valueOf(int value) {
        // No constant carries code 7, so valueOf(7) falls through to Unknown just as any other
        // unlisted code does.
        return mEnumByValue.containsKey(value)?mEnumByValue.get(value):Unknown;
    }

    public static WifiInterfaceRole valueOfString(String value) {
        try {
            // A parse failure, including null input, is caught below and yields Unknown.
            int intValue = Integer.valueOf(value);
            return valueOf(intValue);
        } catch (NumberFormatException e) {
            // no-op;
        }
        return Unknown;
    }
}
