/*
 * Pairs a bandwidth with a radio frequency so it can be written to an Android `Parcel` and rebuilt
 * from one. The bandwidth is written as a nested parcelable, followed by the frequency's ordinal.
 * The parcel constructor reads them back in the same order.
 */
package com.alvavia.unifihome.data.router.wifi

import android.os.Parcel
import android.os.Parcelable
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.RadioSetting
import com.alvavia.unifihome.network.msgpack.option.Bandwidth

data class RadioBandwidth(
        val bandwidth: Bandwidth,
        val frequency: RadioSetting.Frequency
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Bandwidth>(Bandwidth::class.java.classLoader)!!,
            RadioSetting.Frequency.values()[parcel.readInt()]) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bandwidth, flags)
        parcel.writeInt(frequency.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RadioBandwidth> {
        override fun createFromParcel(parcel: Parcel): RadioBandwidth {
            return RadioBandwidth(parcel)
        }

        override fun newArray(size: Int): Array<RadioBandwidth?> {
            return arrayOfNulls(size)
        }
    }
}
