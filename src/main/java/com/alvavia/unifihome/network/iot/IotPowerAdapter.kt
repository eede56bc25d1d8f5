/*
 * Models a power adapter device that Android can pass between components as a Parcelable and that
 * Jackson can fill from JSON. Constructor values are written to a Parcel and read back from it in
 * one fixed order. Two raw maps, portInfo and portList, are merged by port id once both are set.
 * The merge produces a sorted list of PortInfo and also updates powerBudget. Only constructor
 * values travel through the Parcel, so portInfoList is empty on a copy rebuilt from one.
 */
package com.alvavia.unifihome.network.iot

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.network.json.JsonHelper
import kotlin.properties.Delegates

/**
 * Property names map to snake_case JSON keys, so friendlyName is read from friendly_name.
 */
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class IotPowerAdapter(override val mac: String,
                      override val friendlyName: String,
                      override val platform: Platform,
                      override val rssiMin: Int = 0,
                      override val isOnline: Boolean = true,
                      val led: Int? = 0,
                      val info: AdpInfo? = null,
                      var powerBudget: Int = 100
) : IotDevice(mac, friendlyName, platform, rssiMin, isOnline), Parcelable {
    data class AdpInfo(@JsonProperty("board-id") val boardId: String,
                       @JsonProperty("hw-rev") val hardwareRevision: Int,
                       @JsonProperty("sw-rev") val softwareRevision: String,
                       @JsonProperty("sw-ver") val softwareVersion: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(boardId)
            writeInt(hardwareRevision)
            writeString(softwareRevision)
            writeString(softwareVersion)
            Unit
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AdpInfo> {
                // Fields are read in the order writeToParcel wrote them; each readString()!!
                // relies on the non-null values written there.
                override fun createFromParcel(source: Parcel) = AdpInfo(
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!
                )

                override fun newArray(size: Int): Array<AdpInfo?> = arrayOfNulls(size)
            }
        }
    }


    var portInfoList: List<PortInfo> = emptyList()
        private set
    /**
     * The observer runs fillPortInfo after every assignment, null included. Either map can be set
     * first, and setting one again merges again.
     */
    private var portInfo: Map<String, Any?>? by Delegates.observable(null) { _, _, _ -> fillPortInfo() }
    private var portList: Map<String, Any?>? by Delegates.observable(null) { _, _, _ -> fillPortInfo() }

    // Merges the per-port entries of both maps by port id once both are present
    private fun fillPortInfo() {
        if(portInfo != null && portList != null) {
            // Each map must hold a "ports" entry that is itself a map keyed by port id, or the
            // cast throws.
            val infoPorts = (portInfo!!["ports"] as Map<*, *>).entries
            val listPorts = (portList!!["ports"] as Map<*, *>).entries
            val all = infoPorts + listPorts

            // The first entry for a port id creates a map seeded with portId, and later entries
            // overwrite its keys. listPorts follows infoPorts in all, so its values win: info
            // {1:{nr:1,power:5}} plus list {1:{power:7,con:true}} gives
            // {portId:1,nr:1,power:7,con:true}.
            val maps = all.groupingBy { it.key }.aggregateTo(mutableMapOf<Any?, HashMap<String, Any?>>(), {
                portId, acc, element, _ ->
                val merged = acc ?: hashMapOf("portId" to portId)
                (element.value as Map<*, *>).forEach { (key, value) ->
                    merged[key as String] = value
                }
                return@aggregateTo merged
            }).values

            // Jackson turns each merged map into a PortInfo; sorted() then orders the list by nr
            // through compareTo.
            portInfoList = JsonHelper.getObjectMapper().convertValue(maps, object: TypeReference<List<PortInfo>>() {}).run {
                sorted()
            }

            // A missing or null power_budget falls back to 100; a non-Int value makes the cast
            // throw.
            powerBudget = portInfo!!["power_budget"] as Int? ?: 100
        }
    }

    data class PortInfo(val portId: Int, val nr: Int, val enabled: Boolean, @JsonProperty("con") val connected: Boolean, val aout: Int, val vout: Int, val power: Int, val type: PortType = PortType.Unknown, val limited: Boolean) : Parcelable, Comparable<PortInfo> {
        override fun compareTo(other: PortInfo) = this.nr - other.nr

        enum class PortType{
            @JsonProperty("USB-C")
            USBTypeC,
            Unknown
        }

        /**
         * Multiplies aout by vout. Any product from 100000 through 1000000 reports 1, and
         * otherwise the product is divided by 1000000 with truncation. For example,
         * 500*5000=2500000 gives 2, 200*1000=200000 gives 1, and 100*500=50000 gives 0.
         */
        fun consumption(): Int {
            val aOut = aout
            val vOut = vout
            return if(aOut * vOut in 100000..1000000) {
                1
            } else {
                aOut * vOut / 1000000
            }
        }

        /**
         * Booleans are written as 1 or 0 and the type as its enum name, in the order
         * createFromParcel reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeInt(portId)
            writeInt(nr)
            writeInt(if (enabled) 1 else 0)
            writeInt(if (connected) 1 else 0)
            writeInt(aout)
            writeInt(vout)
            writeInt(power)
            writeString(type.name)
            writeInt(if (limited) 1 else 0)
            Unit
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PortInfo> {
                // valueOf throws on an unknown name, so the string must be one written by
                // writeToParcel.
                override fun createFromParcel(source: Parcel): PortInfo = PortInfo(
                        source.readInt(),
                        source.readInt(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        PortType.valueOf(source.readString()!!),
                        source.readInt() != 0
                )

                override fun newArray(size: Int): Array<PortInfo?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Nullable led and info are each preceded by a 0/1 presence flag that createFromParcel checks
     * before reading the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(mac)
        writeString(friendlyName)
        writeParcelable(platform, flags)
        writeInt(rssiMin)
        writeInt(if (isOnline) 1 else 0)
        if (led == null) writeInt(0) else {
            writeInt(1)
            writeInt(led)
        }
        if (info == null) writeInt(0) else {
            writeInt(1)
            info.writeToParcel(this, flags)
        }
        writeInt(powerBudget)
        Unit
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IotPowerAdapter> {
            override fun createFromParcel(source: Parcel): IotPowerAdapter = IotPowerAdapter(
                    source.readString()!!,
                    source.readString()!!,
                    source.readParcelable<Platform>(IotPowerAdapter::class.java.classLoader)!!,
                    source.readInt(),
                    source.readInt() != 0,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) AdpInfo.CREATOR.createFromParcel(source) else null,
                    source.readInt()
            )

            override fun newArray(size: Int): Array<IotPowerAdapter?> = arrayOfNulls(size)
        }

        /**
         * Builds an offline adapter with rssiMin 0, led 0, no info and powerBudget 100.
         */
        @JvmStatic fun createOffline(macAddress: String, name: String): IotPowerAdapter = IotPowerAdapter(macAddress, name, Platform.AMPLIFI_ADP_POWER, 0, false)
    }

}
