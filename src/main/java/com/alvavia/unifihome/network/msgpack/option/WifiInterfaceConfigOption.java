/*
 * Translates the router's integer codes for wireless interface configuration options to enum
 * constants and back. Each constant holds one fixed code; a map filled once at class load serves
 * valueOf(int), and valueOfString parses a decimal string first.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * Represent the wireless interface configuration option supported by the router.
 *
 */
public enum WifiInterfaceConfigOption implements EnumValue {
    Unknown(0),
    InterfaceName(1),
    DeviceName(2),
    Enabled(3),
    Mac(4),
    Bssid(5),
    Ssid(6),
    Password(7),
    Encryption(8),
    OperationMode(9),
    InterfaceRole(10),
    BandSteering(11),
    RouterSteering(12);

    private final int mValue;

    private static final Map<Integer, WifiInterfaceConfigOption> mEnumByValue = new HashMap<>(values().length);
    static {
        for (WifiInterfaceConfigOption option : values()) {
            mEnumByValue.put(option.mValue, option);
        }
    }

    WifiInterfaceConfigOption(int newValue) {
        this.mValue = newValue;
    }

    @Override
    public int getValue() { return this.mValue; }

    @Override
    public String getValueAsString() {
        return String.valueOf(mValue);
    }

    public static WifiInterfaceConfigOption valueOf(int value) {
        // Codes without a constant give Unknown, never null: 6 gives Ssid, 13 gives Unknown.
        return mEnumByValue.containsKey(value)?mEnumByValue.get(value):Unknown;
    }

    public static WifiInterfaceConfigOption valueOfString(String value) {
        try {
            // Null or non-numeric input such as "abc" throws NumberFormatException here and ends
            // as Unknown.
            int intValue = Integer.valueOf(value);
            return valueOf(intValue);
        } catch (NumberFormatException e) {
            // no-op;
        }
        return Unknown;
    }
}
