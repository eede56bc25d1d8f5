/*
 * Models a device as router, extender or unknown, and passes it through a Parcel by writing the
 * constant's name and reading it back with valueOf.
 */
package com.alvavia.unifihome.network

import android.os.Parcel
import android.os.Parcelable

enum class DeviceType : Parcelable {
    ROUTER,
    EXTENDER,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<DeviceType> {
        /**
         * valueOf throws for a string that names no constant, and the !! throws if the parcel held
         * null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceType =
            DeviceType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DeviceType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeviceType> = Creator()
    }
}
