/*
 * Holds one mesh uplink choice (a band or Ethernet, its display name and whether it is selected)
 * and makes it Parcelable so lists of these choices can travel in fragment arguments.
 */
package com.alvavia.unifihome.fragment.extender

import android.os.Parcel
import android.os.Parcelable

data class MeshConnectionItem(
    val type: MeshBandOrEthernet,
    val name: String,
    val selected: Boolean
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them; the type comes back
     * through the enum's valueOf on its stored name.
     */
    constructor(parcel: Parcel) : this(
        MeshBandOrEthernet.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(name)
        // The flag is stored as one byte, 1 or 0, and the reading constructor treats any non-zero
        // byte as true.
        parcel.writeByte(if (selected) 1 else 0)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeshConnectionItem> {
        override fun createFromParcel(parcel: Parcel): MeshConnectionItem {
            return MeshConnectionItem(parcel)
        }

        override fun newArray(size: Int): Array<MeshConnectionItem?> {
            return arrayOfNulls(size)
        }
    }

}
