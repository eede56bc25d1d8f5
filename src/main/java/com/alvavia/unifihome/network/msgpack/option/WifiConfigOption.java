/*
 * Names the integer keys of the wireless configuration record. They cover enable, hidden, SSID,
 * password and encryption settings for the internal, user, guest, relay, device-specific and IoT
 * networks, plus band, channel, country and IEEE 802.11r, w, k and v options, some with runtime
 * counterparts. A static map from code to constant resolves received keys. The codes have gaps, so
 * a code inside a gap resolves to Unknown, like any unrecognised one.
 */
package com.alvavia.unifihome.network.msgpack.option;

import java.util.HashMap;
import java.util.Map;

/**
 * Wireless network option.
 */
public enum WifiConfigOption implements EnumValue {
    Unknown(0), // fail safe
    InitialSetupNetworkEnabled(1), // (PrimitiveBoolean)
    InternalNetworkEnabled(2), // (PrimitiveBoolean)
    UserNetworkEnabled(3), // (PrimitiveBoolean)
    GuestNetworkEnabled(4), // (PrimitiveBoolean)
    Ssid(5), // (PrimitiveString)
    InternalSsid(6), // (PrimitiveString)
    GuestSsid(7), // (PrimitiveString)
    Password(8),
    InternalPassword(9), // (PrimitiveString)
    GuestPassword(10), // (PrimitiveString)
    Encryption(11), // (PrimitiveInt)
    InternalEncryption(12), // (PrimitiveInt)
    GuestEncryption(13), // (PrimitiveInt)
    BandSteering(14), // (PrimitiveBoolean)
    RouterSteering(15), // (PrimitiveBoolean)
    ActiveBand(16), // (PrimitiveInt)
    SingleRadio(17), // (PrimitiveBoolean)
    Country(18), // (PrimitiveString)
    /**
     * No value type is noted for the channel keys 19, 20, 25 and 26, and nothing in this enum
     * constrains it.
     */
    Channel_2_4GHz(19),
    Channel_5GHz(20),
    InternalNetworkHidden(21), // (PrimitiveBoolean)
    UserNetworkHidden(22), // (PrimitiveBoolean)
    GuestNetworkHidden(23), // (PrimitiveBoolean)
    RuntimeCountry(24), // (PrimitiveString)
    RuntimeChannel_2_4GHz(25),
    RuntimeChannel_5GHz(26),
    DeviceSpecificSsid(27),
    DeviceSpecificNetworkEnabled(28),
    DeviceSpecificNetworkHidden(29),
    MultipleHopsEnabled(30),
    RelayModeEnabled(31),
    RelayNetworkEnabled(32),
    RelaySsid(33),
    RelayPassword(34),
    /**
     * should be same value in WifiEncryption enum
     */
    RelayEncryption(35),
    Legacy11bEnabled(36),
    EthernetBackbone(37),

    Ieee80211rEnabled(38), // PrimitiveBoolean
    Ieee80211wMode(39), // PrimitiveInt
    Ieee80211kEnabled(40), // PrimitiveBoolean
    Ieee80211vEnabled(41), // PrimitiveBoolean
    DeviceSpecificNetworkEnabled_2_4GHz(42),
    DeviceSpecificNetworkEnabled_5GHz(43),
    // Per-radio options
    PerRadioUserSsid(50),
    PerRadioUserNetworkEnabled(51),
    PerRadioDeviceSpecificSsid(52),
    PerRadioDeviceSpecificNetworkEnabled(53),
    /**
     * Codes 54 to 60 are skipped before the IoT entries.
     */
    IotNetworkEnabled(61), // (PrimitiveBoolean)
    IotNetworkHidden(62), // (PrimitiveBoolean)
    IotSsid(63), // (PrimitiveString)
    IotEncryption(64); // (PrimitiveInt)

    /**
     * All 52 codes are distinct, so each constant gets its own entry and none overwrites another
     * in the static block.
     */
    private static final Map<Integer, WifiConfigOption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (WifiConfigOption wifiConfigOption : values()) {
            mEnumByValue.put(wifiConfigOption.mValue, wifiConfigOption);
        }
    }

    private final int mValue;

    WifiConfigOption(int value) {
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
     * Resolves both unlisted codes and gap codes such as 44 to Unknown, never to null.
     */
    public static WifiConfigOption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    /**
     * Accepts only decimal codes, so "16" gives ActiveBand, while the name "ActiveBand" gives
     * Unknown.
     */
    public static WifiConfigOption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }
}
