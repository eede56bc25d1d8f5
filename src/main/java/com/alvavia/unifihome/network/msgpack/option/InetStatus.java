/*
 * Enumerates internet connectivity status levels with integer codes and resolves an int or a
 * decimal string back to a level. Unmatched codes and unparsable input resolve to
 * INET_STATUS_UNKNOWN rather than null.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * Has the same getValue and getValueAsString methods as its sibling enums but does not implement
 * EnumValue, so it can't be passed where an EnumValue is required.
 */
public enum  InetStatus {
    INET_STATUS_UNKNOWN(0),  // unable to determine
    INET_STATUS_RED(1),
    INET_STATUS_YELLOW(2),   // not 100%
    INET_STATUS_GREEN(3),    // working
    INET_STATUS_LAST(4)
    ;

    private final int mValue;
    private static final Map<Integer, InetStatus> mEnumByValue = new HashMap<>(values().length);
    static {
        for (InetStatus value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    InetStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public String getValueAsString() {
        return String.valueOf(getValue());
    }

    public static InetStatus valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : INET_STATUS_UNKNOWN;
    }

    public static InetStatus valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return INET_STATUS_UNKNOWN;
        }
    }
}
