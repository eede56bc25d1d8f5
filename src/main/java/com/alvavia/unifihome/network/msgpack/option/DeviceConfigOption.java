/*
 * Enumerates device configuration option codes as integer-valued constants that implement
 * EnumValue. Each code can be resolved from an int or a decimal string through a map built at
 * class load. Any miss or parse failure gives Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

public enum DeviceConfigOption implements EnumValue{
    Unknown(0),
    InitialSetupDone(1),
    FirmwareUpgradeAvailable(2),
    ProtocolVersion(3),
    FriendlyName(4),
    PlatformName(5),
    UniqueName(6),
    ModelName(7),
    SystemName(8),
    BoardName(9),
    BoardRevision(10),
    Country(11),
    Timezone(12),
    ZoneName(13),
    HostName(14),
    NodeRole(15),
    /**
     * Code 16 has no constant, so valueOf(16) returns Unknown.
     */
    MlConnectivityMode(17),
    ;

    private final int mValue;
    private static final Map<Integer, DeviceConfigOption> mEnumByValue = new HashMap<>(values().length);
    static {
        for (DeviceConfigOption value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    DeviceConfigOption(int value) {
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

    public static DeviceConfigOption valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    /**
     * Integer.valueOf accepts a leading sign, so "+4" yields FriendlyName. A string with a space,
     * such as " 4", throws instead and gives Unknown.
     */
    public static DeviceConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
