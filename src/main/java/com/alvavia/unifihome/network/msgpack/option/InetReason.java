package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * hasErrorReason only treats NO_LINK through NO_HTTP as error reasons
 */

public enum InetReason implements EnumValue {
    INET_REASON_UNKNOWN(0),         // unable to determine
    INET_REASON_NONE(1),            // could have full connectivity
    INET_REASON_NO_LINK(2),         // no physical link
    INET_REASON_NO_ADDR(3),         // no address configured (DHCP failing)
    INET_REASON_NO_GW(4),           // no gateway (pingable)
    INET_REASON_NO_GW_ARP(5),       // failed to resolve ARP for gateway's L2 address
    INET_REASON_NO_DNS(6),          // failed to resolve DNS address
    INET_REASON_NO_HTTP(7),         // HTTP request failed
    INET_REASON_IN_PROGRESS(8),     // still measuring other reasons
    INET_REASON_LAST(9);

    private final int mValue;
    private static final Map<Integer, InetReason> mEnumByValue = new HashMap<>(values().length);
    static {
        for (InetReason value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    InetReason(int value) {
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

    public static InetReason valueOf(int value) {
        // Unknown codes fall back to INET_REASON_UNKNOWN, which hasErrorReason never counts as an
        // error.
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : INET_REASON_UNKNOWN;
    }

    public static InetReason valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return INET_REASON_UNKNOWN;
        }
    }

    /**
     * True only when this reason lies in 2 to 7 and is not above the given reason; e.g. NO_GW(4)
     * with NO_DNS(6) is true, with NO_LINK(2) is false.
     */
    public boolean hasErrorReason(InetReason reason) {
        return mValue >= INET_REASON_NO_LINK.getValue()
            && mValue <= INET_REASON_NO_HTTP.getValue()
            && mValue <= reason.getValue();
    }
}
