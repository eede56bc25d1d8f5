/*
 * Holds one lease, with a MAC, a hostname, an IP and a validity integer. It is read from JSON with
 * unknown keys ignored and passed between Android components as a Parcelable.
 */
package com.alvavia.unifihome.network.json

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.ParcelConstructor

@JsonIgnoreProperties(ignoreUnknown = true)
data class Lease @ParcelConstructor constructor(
        @JsonProperty(value = "mac") var macAddress: String?,
        @JsonProperty(value = "hostname") var hostname: String?,
        @JsonProperty(value = "ip") var ipAddress: String?,
        @JsonProperty(value = "valid") var valid: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in exactly the order createFromParcel reads them; changing one order
     * without the other shifts every value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.macAddress)
        dest.writeString(this.hostname)
        dest.writeString(this.ipAddress)
        dest.writeInt(this.valid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lease> = object : Parcelable.Creator<Lease> {
            override fun createFromParcel(source: Parcel): Lease {
                return Lease(source.readString(), source.readString(), source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<Lease?> {
                return arrayOfNulls(size)
            }

        }
    }

}
