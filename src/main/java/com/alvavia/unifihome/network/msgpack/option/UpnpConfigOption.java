/*
 * Names the integer keys of a UPnP settings record: the UpnpEnabled and NatPmpEnabled switches and
 * a port. Received codes resolve to constants through a static map that falls back to Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum UpnpConfigOption implements EnumValue {
    Unknown(0), // fail safe
    UpnpEnabled(1), // PrimitiveBoolean
    NatPmpEnabled(2), // PrimitiveBoolean
    /**
     * There is no trailing comma here, so adding a key means inserting a comma after Port before
     * the new entry.
     */
    Port(3) // PrimitiveNumeric
    ;

    private static final Map<Integer, UpnpConfigOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (UpnpConfigOption upnpConfigOption : UpnpConfigOption.values()) {
            mEnumByValue.put(upnpConfigOption.mValue, upnpConfigOption);
        }
    }

    private final int mValue;

    UpnpConfigOption(int value) {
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

    /**
     * Code 4, or any other unlisted code, gives Unknown.
     */
    public static UpnpConfigOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    public static UpnpConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
