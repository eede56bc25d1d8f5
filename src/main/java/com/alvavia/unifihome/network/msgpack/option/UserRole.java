/*
 * Maps user roles to integer codes and to their names. Unlike the sibling enums, both lookups
 * return null, not Unknown, for input they do not recognise, so callers must check for null.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum UserRole implements EnumValue {
    Unknown(0),
    Admin(1),
    ClusterAdmin(2),
    Guest(3),
    ;

    private static final Map<Integer, UserRole> mEnumByValue = new HashMap<>(values().length);

    static {
        for (UserRole userRole : UserRole.values()) {
            mEnumByValue.put(userRole.mValue, userRole);
        }
    }

    private final int mValue;

    /**
     * These strings equal the constant names, so valueOfString accepts the same text that name()
     * produces.
     */
    private static final String USER_ADMIN = "Admin";
    private static final String USER_GUEST = "Guest";
    private static final String USER_UNKNOWN = "Unknown";
    private static final String USER_CLUSTER_ADMIN = "ClusterAdmin";

    UserRole(int value) {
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

    public static UserRole valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return null;
        }
    }

    /**
     * Matches names exactly and case-sensitively, so "admin" gives null. Numeric text such as the
     * output of getValueAsString also gives null. A null argument throws NullPointerException from
     * the string switch.
     */
    public static UserRole valueOfString(String value) {
        switch (value) {
            case USER_ADMIN:
                return Admin;
            case USER_CLUSTER_ADMIN:
                return ClusterAdmin;
            case USER_GUEST:
                return Guest;
            case USER_UNKNOWN:
                return Unknown;
            default:
                return null;
        }
    }
}
