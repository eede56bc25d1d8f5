/*
 * Names the integer keys of a site configuration record, from the site id and steering switches to
 * Wi-Fi channels, guest and friend network limits, locale and adoption fields. A static map from
 * code to constant resolves received keys. The codes are not contiguous, so a code in a gap
 * resolves to Unknown, just like an unrecognised one.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * SiteConfig.
 */
public enum SiteConfigOption implements EnumValue {
    Unknown(0),
    SiteId(1), // PrimitiveString
    BandSteering(2), // PrimitiveBoolean
    RouterSteering(3), // PrimitiveBoolean
    WifiChannel_2_4GHz(4), // PrimitiveInt
    WifiChannel_5GHz(5), // PrimitiveInt
    GuestWiFiClientLimit(6), // PrimitiveInt
    FwUpdateChannelInitial(7), // PrimitiveBoolean
    GuestWifiDisableTime(8), // PrimitiveInt
    GuestWifiDurationLimit(9), // PrimitiveInt
    Country(10), // PrimitiveString
    Timezone(11), // PrimitiveString
    ZoneName(12), // PrimitiveString
    WifiMultipleHops(13), // PrimitiveBoolean
    ClockType(14), // PrimitiveInt
    /**
     * Code 15 is skipped here, so valueOf(15) returns Unknown.
     */
    MlAdoptEmail(16), // PrimitiveString
    MlAdoptPhone(17), // PrimitiveString
    MlAdoptPin(18), // PrimitiveString
    WpsFromLcdEnabled(19), // PrimitiveBoolean
    /**
     * Codes 20, 21 and 22 are unused between WpsFromLcdEnabled and this entry, and they map to
     * Unknown.
     */
    AcceptQosOverhead(23), // PrimitiveBoolean
    WebRtcDeviceId(24), // PrimitiveString
    WebRtcOwnerId(25), // PrimitiveString
    WebRtcAuthKey(26), // PrimitiveString
    WebRtcLicense(27), // PrimitiveString
    FriendWifiClientLimit(28), // PrimitiveInt
    FriendWifiDisableTime(29), // PrimitiveInt
    FriendWifiDurationLimit(30), // PrimitiveInt
    /**
     * Codes 31 and 32 are skipped before this last entry.
     */
    AcceptDfsRadarInterruptions(33); // PrimitiveBoolean

    /**
     * Sized to the constant count. Every code is distinct, so no put in the static block
     * overwrites another.
     */
    private static final Map<Integer, SiteConfigOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (SiteConfigOption siteConfigOption : SiteConfigOption.values()) {
            mEnumByValue.put(siteConfigOption.mValue, siteConfigOption);
        }
    }

    private final int mValue;

    SiteConfigOption(int value) {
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

    public static SiteConfigOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    public static SiteConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
