/*
 * Holds an ISO code and a display name, and travels through a Bundle as a Parcelable. The parcel
 * constructor reads the two strings in the order writeToParcel writes them, code then name;
 * changing the order on only one side swaps the fields after a round trip. equals and hashCode
 * both use the two fields through the null-tolerant Objects helpers, so null fields still compare
 * and hash.
 */
package com.alvavia.unifihome.settings.wireless.country;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A Wi-Fi regulatory country: its ISO code as the router knows it and the name shown for it.
 * Two countries are equal when both fields are.
 */
public class Country implements Parcelable {

    private final String mIso;
    private final String mName;

    public Country(String iso, String name) {
        mIso = iso;
        mName = name;
    }

    protected Country(Parcel in) {
        mIso = in.readString();
        mName = in.readString();
    }

    public String getIso() {
        return mIso;
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Country)) return false;
        Country other = (Country) o;
        // Same code with different names counts as a different country, for example a code shown
        // under two names.
        return Objects.equals(mIso, other.mIso) && Objects.equals(mName, other.mName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mIso, mName);
    }

    @Override
    public String toString() {
        return "Country(" + mIso + ", " + mName + ")";
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIso);
        dest.writeString(mName);
    }

    /**
     * Android finds the creator through this static field named CREATOR when it unparcels the
     * class.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
