/*
 * Enumerates distributed configuration option codes as integer-valued EnumValue constants. A
 * class-load map resolves an int or a decimal string back to its constant, and any miss or parse
 * failure gives Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum DistributedConfigOption implements EnumValue {
    Unknown(0),
    SiteId(1),
    LastUpdateTimestamp(2),
    Generation(3)
    ;

    private final int mValue;
    private static final Map<Integer, DistributedConfigOption> mEnumByValue = new HashMap<>(values().length);
    static {
        for (DistributedConfigOption value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    DistributedConfigOption(int value) {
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

    public static DistributedConfigOption valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    /**
     * Parses the string as a decimal int and then looks it up: "3" gives Generation, "4" parses
     * but gives Unknown, and "abc" fails to parse and gives Unknown.
     */
    public static DistributedConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
