/*
 * Names the three integer keys of a system board info record (unknown, name and revision) and
 * resolves received codes to them through a static map, falling back to Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum SystemBoardInfoOption implements EnumValue {
    Unknown(0), // fail safe
    Name(1), // PrimitiveString
    Revision(2); // PrimitiveString

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<Integer, SystemBoardInfoOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (SystemBoardInfoOption option : values()) {
            mEnumByValue.put(option.mValue, option);
        }
    }

    private final int mValue;


    SystemBoardInfoOption(int value) {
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

    public static SystemBoardInfoOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    /**
     * Parses decimal text, so "2" gives Revision. Text such as "abc", or null, gives Unknown
     * because Integer.valueOf throws NumberFormatException for it.
     */
    public static SystemBoardInfoOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
