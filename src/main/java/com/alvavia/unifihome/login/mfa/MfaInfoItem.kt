/*
 * Pairs a method type with its display name so that a list of them can travel in a fragment's
 * arguments bundle.
 */
package com.alvavia.unifihome.login.mfa

import android.os.Parcel
import android.os.Parcelable

data class MfaInfoItem(
    val type: String,
    val name: String
): Parcelable {
    /**
     * Reads the fields in write order, type then name; the !! throws if either was written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MfaInfoItem> {
        override fun createFromParcel(parcel: Parcel): MfaInfoItem {
            return MfaInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<MfaInfoItem?> {
            return arrayOfNulls(size)
        }
    }

}
