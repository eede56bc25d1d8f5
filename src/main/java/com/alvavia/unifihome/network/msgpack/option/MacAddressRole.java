/*
 * Enumerates MAC address role codes as integer-valued EnumValue constants, with lookups from an
 * int or a decimal string. Any code without a constant, and any string that can't be parsed, gives
 * Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum MacAddressRole implements EnumValue {
    Unknown(0),
    InitialSetup(1),
    Internal_2_4GHz(2),
    Internal_5GHz(3),
    User_2_4GHz(4),
    User_5GHz(5),
    Guest_2_4GHz(6),
    Guest_5GHz(7),
    Primary(8),
    Bluetooth(9),
    Wan(10),
    Lan(11),
    /**
     * Codes 12 through 30 have no constant, so valueOf on any of them returns Unknown.
     */
    IotBridge(31),
    WifiIot_2_4GHz(32),
    WifiIot_5GHz(33);
    private final int mValue;
    private static final Map<Integer, MacAddressRole> mEnumByValue = new HashMap<>(values().length);
    static {
        for (MacAddressRole value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    MacAddressRole(int value) {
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

    public static MacAddressRole valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    /**
     * A value outside the int range, such as "3000000000", throws NumberFormatException and gives
     * Unknown.
     */
    public static MacAddressRole valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
