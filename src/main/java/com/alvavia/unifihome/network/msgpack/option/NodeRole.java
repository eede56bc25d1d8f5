/*
 * Maps the integer codes 0, 1 and 2 carried in msgpack messages to node roles and back. A static
 * map, built once from values(), turns a code into its constant. Both lookups fall back to Unknown
 * instead of failing.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum NodeRole implements EnumValue {
    Unknown(0),
    Router(1),
    Extender(2);

    private static final Map<Integer, NodeRole> mEnumByValue = new HashMap<>(values().length);

    static {
        for (NodeRole nodeRole : NodeRole.values()) {
            mEnumByValue.put(nodeRole.mValue, nodeRole);
        }
    }

    private final int mValue;

    NodeRole(int value) {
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
     * Codes outside 0 to 2 yield Unknown, never null.
     */
    public static NodeRole valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    public static NodeRole valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
