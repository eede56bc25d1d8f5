/*
 * Names the integer keys of a user account record, from name and role to password, verifier, salt,
 * shadow password and private key fields. Received codes resolve to constants through a static
 * map, with Unknown as the fallback.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum UserConfigOption implements EnumValue {
    Unknown(0), // fail safe
    Name(1),
    Role(2),
    Password(3),
    Verifier(4),
    Salt(5),
    UnixShadowPassword(6),
    PrivateKey(7);

    /**
     * Keyed by the wire code and filled once when the enum class initialises.
     */
    private static final Map<Integer, UserConfigOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (UserConfigOption userConfigOption : UserConfigOption.values()) {
            mEnumByValue.put(userConfigOption.mValue, userConfigOption);
        }
    }

    private final int mValue;

    UserConfigOption(int value) {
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

    public static UserConfigOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    /**
     * Parses decimal text, so "5" gives Salt; text that is not a number gives Unknown.
     */
    public static UserConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
