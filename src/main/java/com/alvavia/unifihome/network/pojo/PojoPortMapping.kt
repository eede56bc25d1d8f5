/*
 * Describes one port mapping and makes it Parcelable by hand, writing its five Int fields in a
 * fixed order that the Creator reads back in the same order.
 */
package com.alvavia.unifihome.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class PojoPortMapping(
    val id: Int = 0,
    val protocol: Int = 0,
    val sourcePort: Int = 0,
    val destinationPort: Int = 0,
    val range: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel, because swapping two writes would
        // silently swap field values.
        dest.writeInt(id)
        dest.writeInt(protocol)
        dest.writeInt(sourcePort)
        dest.writeInt(destinationPort)
        dest.writeInt(range)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when unparceling.
         */
        @JvmField val CREATOR: Parcelable.Creator<PojoPortMapping> = Creator()
    }

    class Creator : Parcelable.Creator<PojoPortMapping> {
        override fun createFromParcel(source: Parcel): PojoPortMapping {
            return PojoPortMapping(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PojoPortMapping?> {
            return arrayOfNulls(size)
        }
    }
}
