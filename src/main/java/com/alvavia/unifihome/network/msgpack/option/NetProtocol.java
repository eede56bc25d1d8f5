/*
 * Enumerates network protocol codes as integer-valued EnumValue constants, resolvable from an int
 * or a decimal string, with Unknown as the fallback for misses. toString turns a constant into a
 * localized label taken from the app's string resources. Constants without a label produce an
 * empty string.
 */
package com.alvavia.unifihome.network.msgpack.option;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;

import java.util.HashMap;
import java.util.Map;

public enum NetProtocol implements EnumValue {
    Unknown(0),
    None(1),
    Static(2),
    Dhcp(3),
    Dhcp6(4),
    PPPoE(5),
    Zeroconf(6),
    Gretap(7),
    Gretap6(8),
    Relay(9),
    _6to4(10)
    ;

    private final int mValue;
    private static final Map<Integer, NetProtocol> mEnumByValue = new HashMap<>(values().length);
    static {
        for (NetProtocol value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    NetProtocol(int value) {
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

    public static NetProtocol valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    public static NetProtocol valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }

    /**
     * Overrides Enum.toString, so string concatenation and logging show the label. name() and
     * Enum.valueOf(String) still use the constant name.
     */
    @Override
    public String toString() {
        int id;
        // Switches on the integer code, not on the constant, so Unknown, Gretap, Gretap6 and Relay
        // all fall through to default.
        switch (mValue) {
            case 1:
                id = R.string.protocol_none;
                break;
            case 2:
                id = R.string.protocol_static;
                break;
            case 3:
                id = R.string.protocol_dhcp;
                break;
            case 4:
                id = R.string.protocol_dhcp6;
                break;
            case 5:
                id = R.string.protocol_pppoe;
                break;
            case 6:
                id = R.string.protocol_zeroconf;
                break;
            case 10:
                id = R.string.protocol_6to4;
                break;
            default:
                id = -1;
        }

        // An id of -1 marks a constant with no label and yields an empty string. Otherwise the
        // text is looked up in the resources of UbntApplication.getInstance() on every call.
        return id != -1 ? UbntApplication.getInstance().getResources().getString(id) : "";
    }
}
