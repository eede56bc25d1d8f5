/*
 * Carries one Wi-Fi client's MAC address, quality number and company name so it can pass through
 * an Android Parcel.
 */
package com.alvavia.unifihome.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class PojoWifiClient(
        val macAddress: String?,
        val quality: Int,
        val company: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeInt(quality)
        dest.writeString(company)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PojoWifiClient> = object : Parcelable.Creator<PojoWifiClient> {
            override fun createFromParcel(source: Parcel): PojoWifiClient {
                // Reads the fields in the order writeToParcel writes them (string, int, string),
                // so changing one order without the other corrupts the values.
                return PojoWifiClient(source.readString(), source.readInt(), source.readString())
            }

            override fun newArray(size: Int): Array<PojoWifiClient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
