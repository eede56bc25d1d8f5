/*
 * Names the integer keys of a performance info message, such as current and maximum receive and
 * transmit throughput. A static map from code to constant resolves incoming keys and falls back to
 * INET_STATUS_UNKNOWN. Unlike its sibling enums, it does not implement EnumValue, so its getters
 * carry no @Override and it cannot be passed where an EnumValue is expected.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum PerformanceInfoOption {

    INET_STATUS_UNKNOWN(0), // fail safe
    RxThroughput(1),        // PrimitiveInt, Current external rx thpt
    TxThroughput(2),        // PrimitiveInt, Current external tx thpt
    RxMaxThroughput(3),     // PrimitiveInt, Max external rx thpt
    TxMaxThroughput(4);     // PrimitiveInt, Max external tx thpt

    private static final Map<Integer, PerformanceInfoOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (PerformanceInfoOption performanceInfoOption : PerformanceInfoOption.values()) {
            mEnumByValue.put(performanceInfoOption.mValue, performanceInfoOption);
        }
    }

    private final int mValue;

    PerformanceInfoOption(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public String getValueAsString() {
        return String.valueOf(getValue());
    }

    public static PerformanceInfoOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return INET_STATUS_UNKNOWN;
        }
    }

    /**
     * Parses decimal text, so "3" gives RxMaxThroughput. Text that is not a number, including
     * null, makes Integer.valueOf throw NumberFormatException and gives INET_STATUS_UNKNOWN.
     */
    public static PerformanceInfoOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return INET_STATUS_UNKNOWN;
        }
    }
}
