/*
 * Enumerates channel-width codes, each holding a fixed integer, and converts between those
 * integers, decimal strings and Android Parcel form. A static map built once at class load turns
 * integers back into constants. Any code with no entry, and any string that fails to parse, falls
 * back to Unknown.
 */
package com.alvavia.unifihome.network.msgpack.option;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum Bandwidth implements EnumValue, Parcelable {
    Unknown(0),
    Max(1),
    MHz20(2),
    MHz40(3),
    MHz80(4),
    MHz80_80(5),
    MHz160(6),
    ;

    private final int mValue;
    private static final Map<Integer, Bandwidth> mEnumByValue = new HashMap<>(values().length);
    static {
        for (Bandwidth value : values()) {
            mEnumByValue.put(value.mValue, value);
        }
    }

    Bandwidth(int value) {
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

    public static Bandwidth valueOf(int value) {
        return mEnumByValue.containsKey(value) ? mEnumByValue.get(value) : Unknown;
    }

    public static Bandwidth valueOfString(String value) {
        try {
            return valueOf(Integer.valueOf(value));
        }
        catch (NumberFormatException e) {
            return Unknown;
        }
    }

    public static final Creator<Bandwidth> CREATOR = new Creator<Bandwidth>() {
        @Override
        public Bandwidth createFromParcel(Parcel in) {
            return valueOf(in.readInt());
        }

        @Override
        public Bandwidth[] newArray(int size) {
            return new Bandwidth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, while createFromParcel decodes through valueOf by value. The round
        // trip works only because each ordinal here equals its value (Max is ordinal 1 and value
        // 1), so any new constant must keep that match.
        dest.writeInt(ordinal());
    }
}
