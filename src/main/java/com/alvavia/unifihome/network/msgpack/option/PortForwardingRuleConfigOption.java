/*
 * Names the integer keys 0 to 4 of a port forwarding rule record. Received codes resolve back to
 * constants through a map filled once in the static block. Any unmatched code or unparsable text
 * resolves to Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum PortForwardingRuleConfigOption implements EnumValue {
    Unknown(0), // This value is used as fall-back if decoding failed.
    RuleId(1),
    Name(2),
    Enabled(3),
    LanIpAddress(4),

    /**
     * The lone semicolon ends the constant list, so a new key can be added after LanIpAddress with
     * a trailing comma and nothing else changed.
     */
    ;

    private static final Map<Integer, PortForwardingRuleConfigOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (PortForwardingRuleConfigOption portForwardingRuleConfigOption : PortForwardingRuleConfigOption.values()) {
            mEnumByValue.put(portForwardingRuleConfigOption.mValue, portForwardingRuleConfigOption);
        }
    }

    private final int mValue;

    PortForwardingRuleConfigOption(int value) {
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

    public static PortForwardingRuleConfigOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    public static PortForwardingRuleConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }

}
