/*
 * Describes one Wi-Fi channel (number, frequency band, widest bandwidth, optional power and DFS
 * details) so it can be passed in an Android Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. Each CREATOR companion rebuilds an instance from
 * that stream.
 */
package com.alvavia.unifihome.data.router.wifi

import android.os.Parcel
import android.os.Parcelable
import com.alvavia.unifihome.network.json.WiFiChannelInfo
import com.alvavia.unifihome.network.msgpack.option.Bandwidth

data class RadioChannel @JvmOverloads constructor(
  val channel: Int,
  val frequency: AdvancedWiFiSettings.RadioSetting.Frequency,
  val maxBandwidth: Bandwidth,
  val power: Int? = null,
  val dfs: DFS? = null
) : Parcelable {
  /**
   * Enums come back by ordinal, so an int outside the enum's range throws
   * ArrayIndexOutOfBoundsException.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    AdvancedWiFiSettings.RadioSetting.Frequency.values()[parcel.readInt()],
    Bandwidth.values()[parcel.readInt()],
    parcel.readValue(Int::class.java.classLoader) as Int?,
    parcel.readParcelable(DFS::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(channel)
    parcel.writeInt(frequency.ordinal)
    parcel.writeInt(maxBandwidth.ordinal)
    // writeValue tags the value with its type, so a null power reads back as null rather than 0.
    parcel.writeValue(power)
    // A null dfs is written as a null marker and readParcelable returns null for it.
    parcel.writeParcelable(dfs, 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  data class DFS(
    val state: WiFiChannelInfo.DFSInfo.DFSState,
    val scanTimeSec: Int
  ) : Parcelable {
    constructor(parcel: Parcel) : this(
      WiFiChannelInfo.DFSInfo.DFSState.values()[parcel.readInt()],
      parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The state is stored as its ordinal and read back by index, so both sides must see the same
      // constant order.
      parcel.writeInt(state.ordinal)
      parcel.writeInt(scanTimeSec)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * The Parcelable framework looks up this CREATOR to rebuild DFS entries.
     */
    companion object CREATOR : Parcelable.Creator<DFS> {
      override fun createFromParcel(parcel: Parcel): DFS {
        return DFS(parcel)
      }

      override fun newArray(size: Int): Array<DFS?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<RadioChannel> {
    override fun createFromParcel(parcel: Parcel): RadioChannel {
      return RadioChannel(parcel)
    }

    override fun newArray(size: Int): Array<RadioChannel?> {
      return arrayOfNulls(size)
    }
  }
}
