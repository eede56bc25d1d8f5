/*
 * Names the integer keys of a device UI settings record: sound volumes, screen and LED brightness,
 * clock and off timeouts, and night mode hours. Received codes resolve through a static map, with
 * Unknown as the fallback.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum UiConfigOption implements EnumValue {
    Unknown(0), // fail safe
    SystemSoundVolume(1), // (PrimitiveInt)
    TapSoundVolume(2), // (PrimitiveInt)
    LcdBrightness(3), // (PrimitiveInt)
    LedBrightness(4), // (PrimitiveInt)
    ClockType(5), // (PrimitiveInt)
    ClockTimeout(6), // (PrimitiveInt)
    OffTimeout(7), // (PrimitiveInt)
    NightStart(8), // (PrimitiveInt)
    NightEnd(9), // (PrimitiveInt)
    NightMode(10), // (PrimitiveBoolean)
    /**
     * The lone semicolon after the trailing comma closes the list, so new keys can be appended
     * with just a comma.
     */
    ;

    private static final Map<Integer, UiConfigOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (UiConfigOption uIConfigOption : values()) {
            mEnumByValue.put(uIConfigOption.mValue, uIConfigOption);
        }
    }

    private final int mValue;

    UiConfigOption(int value) {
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

    /**
     * Negative codes or codes above 10 give Unknown.
     */
    public static UiConfigOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    /**
     * Non-numeric or null text gives Unknown rather than throwing.
     */
    public static UiConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
