/*
 * Maps wireless encryption codes 0 to 6 to constants. Each constant carries an Android string
 * resource id for its display label. Lookups by code or by decimal text go through a static map
 * and fall back to Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Wireless network encryption.
 */
public enum WifiEncryption implements EnumValue {
    Unknown(0, R.string.all_unknown),
    None(1, R.string.settings_wireless_encryption_none_android),
    Wep(2, R.string.settings_wireless_encryption_wep),
    Psk(3, R.string.settings_wireless_encryption_psk),
    Psk2(4, R.string.settings_wireless_encryption_psk2),
    SaeMixed(5, R.string.settings_wireless_encryption_sae_mixed),
    Sae(6, R.string.settings_wireless_encryption_sae);


    private static final Map<Integer, WifiEncryption> mEnumByValue = new HashMap<>(values().length);

    static {
        for (WifiEncryption wifiEncryption : values()) {
            mEnumByValue.put(wifiEncryption.mValue, wifiEncryption);
        }
    }

    private final int mValue;
    /**
     * An R.string id, resolved to text only when toString is called.
     */
    private final int mResourceString;

    WifiEncryption(int value, int resourceStringId) {
        mValue = value;
        mResourceString = resourceStringId;
    }

    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    public String getValueAsString() {
        return String.valueOf(mValue);
    }

    public static WifiEncryption valueOf(int value) {
        if (mEnumByValue.containsKey(value)) {
            return mEnumByValue.get(value);
        } else {
            return Unknown;
        }
    }

    /**
     * True for Wep, Psk, Psk2, SaeMixed and Sae. Unknown counts as not needing a password, the
     * same as None.
     */
    public boolean requiresPassword() {
        return this != None && this != Unknown;
    }

    public static WifiEncryption valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return Unknown;
        }
    }

    public boolean isWPA3() {
        return this == Sae || this == SaeMixed;
    }

    /**
     * Returns the localised label from the application's resources, so it needs
     * UbntApplication.getInstance() to be available. Use name() or getValue() wherever a stable
     * identifier is needed.
     */
    @Override
    public String toString() {
        return UbntApplication.getInstance().getResources().getString(mResourceString);
    }
}
