/*
 * Enumerates network configuration option codes as integer-valued EnumValue constants. A map built
 * at class load resolves an int or a decimal string back to its constant, and any miss or parse
 * failure gives Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum NetConfigOption implements EnumValue {
    Unknown(0),
    WanType(1),
    WanStaticAddr(2),
    WanGateway(3),
    WanDns(4),
    WanUsername(5),
    WanPassword(6),
    WanUp(7),
    WanRuntimeAddress(8),
    WanRuntimeGateway(9),
    WanRuntimeDns(10),
    WanMac(11),
    WanBridgeMode(12),
    LanGateway(13),
    GuestGateway(14),
    WanVlan(15),
    Wan6Protocol(16),
    Wan6Up(17),
    Wan6RuntimeAddress(18),
    Wan6RuntimeGateway(19),
    Wan6RuntimeDns(20),
    Wan6ClientId(21),
    HwNat(22),
    /**
     * Codes 23 through 27 have no constant, so valueOf(25) returns Unknown.
     */
    HomeKit(28),
    IotGateway(29)
    ;

    private final int mValue;
    private static final Map<Integer, NetConfigOption> mEnumByValue = new HashMap<>(values().length);
    static {
        for (NetConfigOption value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    NetConfigOption(int value) {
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

    public static NetConfigOption valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    /**
     * Integer.valueOf boxes the parsed int, which valueOf(int) then unboxes, so "29" resolves to
     * IotGateway. An empty string throws and gives Unknown.
     */
    public static NetConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
