/*
 * Models a networked power device that is read from snake-case JSON and can be passed between
 * Android components as a Parcelable. Its per-port data comes from three private raw maps. Each
 * map is an observable delegate, so assigning any of them calls fillPortInfo. That merge rebuilds
 * the typed AC and USB port lists and the total power only once all three maps are non-null. The
 * raw maps, the derived port lists and totalPower are not written to the parcel, so a recreated
 * copy starts with empty port lists and a null totalPower.
 */
package com.alvavia.unifihome.network.iot

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.network.json.JsonHelper
import kotlin.properties.Delegates

/**
 * The snake-case strategy maps constructor names to JSON keys, for example friendlyName to
 * friendly_name and rssiMin to rssi_min.
 */
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class IotPowerElement(
    override val mac: String,
    override val friendlyName: String,
    override val platform: Platform,
    override val rssiMin: Int = 0,
    override val isOnline: Boolean = true,
    val bmsInfo: BmsInfo? = null,
    val info: IotInfo? = null,
    val led: Int? = null,
    val upsInfo: UpsInfo? = null
): IotDevice(mac, friendlyName, platform, rssiMin), Parcelable {

    /**
     * The merge sets this only when portInfo holds a wout_total value; otherwise it keeps whatever
     * it held before.
     */
    var totalPower: TotalPowerInfo? = null

    /**
     * Only fillPortInfo replaces this list, which it keeps sorted by ascending port number.
     */
    var acPortInfoList: List<AcPortInfo> = listOf()
        private set

    var usbPortInfoList: List<UsbPortInfo> = listOf()
        private set

    /**
     * The observer ignores the old and new values and reruns the whole merge after every
     * assignment, including an assignment of null.
     */
    private var portInfo by Delegates.observable(null as Map<String, Any>?) { _, _, _ -> fillPortInfo() }

    /**
     * The outer string key is never read; the inner Int key is the port number, and the innermost
     * map must hold label and ups entries.
     */
    private var portListAc by Delegates.observable(null as Map<String, Map<Int, Map<String, Any>>>?) { _, _, _ -> fillPortInfo() }

    private var portListUsb by Delegates.observable(null as Map<String, Map<Int, Map<String, Any>>>?) { _, _, _ -> fillPortInfo() }

    companion object {
        @JvmStatic
        fun createOffline(mac: String, friendlyName: String, platform: Platform): IotPowerElement {
            return IotPowerElement(mac, friendlyName, platform, isOnline = false)
        }

        @JvmField final val CREATOR: Parcelable.Creator<IotPowerElement> = object : Parcelable.Creator<IotPowerElement> {
            // Reads must follow writeToParcel field for field. Each nullable field is preceded by
            // an int flag, where 0 means null and any other value means data follows.
            override fun createFromParcel(source: Parcel): IotPowerElement = IotPowerElement(
                source.readString()!!,
                source.readString()!!,
                source.readParcelable<Platform>(IotPowerElement::class.java.classLoader)!!,
                source.readInt(),
                source.readInt() != 0,
                if (source.readInt() == 0) null else BmsInfo.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else IotInfo.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else UpsInfo.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<IotPowerElement?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The fields are written in constructor order, and the three nested Parcelable types write
     * their fields inline rather than through writeParcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mac)
        dest.writeString(friendlyName)
        dest.writeParcelable(platform, flags)
        dest.writeInt(rssiMin)
        dest.writeInt(if (isOnline) 1 else 0)
        // When bmsInfo is present, the safe-call let yields Unit rather than null, so the elvis
        // branch writes the 0 flag only when bmsInfo is absent.
        bmsInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: let {
            dest.writeInt(0)
        }
        info?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: let {
            dest.writeInt(0)
        }
        // A present led takes two ints, the flag 1 and the value, while an absent led takes only
        // the flag 0.
        led?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: let {
            dest.writeInt(0)
        }
        upsInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: let {
            dest.writeInt(0)
        }
    }

    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
    data class BmsInfo(
        val estimate: String,
        val health: Int,
        val level: Int,
        val thLow: Int,
        val thCritical: Int,
        val temp: Int,
        val vbat: String,
        val vbus: String,
        val vers: String
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(estimate)
            dest.writeInt(health)
            dest.writeInt(level)
            dest.writeInt(thLow)
            dest.writeInt(thCritical)
            dest.writeInt(temp)
            dest.writeString(vbat)
            dest.writeString(vbus)
            dest.writeString(vers)
        }

        companion object {
            @JvmField final val CREATOR: Parcelable.Creator<BmsInfo> = object : Parcelable.Creator<BmsInfo> {
                override fun createFromParcel(source: Parcel): BmsInfo = BmsInfo(
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
                override fun newArray(size: Int): Array<BmsInfo?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * There is no naming strategy here because fillPortInfo builds its maps with keys that already
     * match the property names, and the con key is mapped to connected.
     */
    data class UsbPortInfo(
        override val port: Int,
        override val enabled: Boolean,
        val label: String,
        val ups: Boolean,
        @JsonProperty("con") val connected: Boolean,
        val wout: Int
    ): IotPePowerPort

    data class AcPortInfo(
        override val port: Int,
        override val enabled: Boolean,
        val label: String,
        val ups: Boolean
    ): IotPePowerPort

    @JsonNaming(PropertyNamingStrategies.KebabCaseStrategy::class)
    data class IotInfo(
        val boardId: String,
        val bomId: String,
        val hwRev: Int,
        val mac: String,
        val model: String,
        val swRev: String,
        val swVer: String,
        val uptime: Int
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(boardId)
            dest.writeString(bomId)
            dest.writeInt(hwRev)
            dest.writeString(mac)
            dest.writeString(model)
            dest.writeString(swRev)
            dest.writeString(swVer)
            dest.writeInt(uptime)
        }

        companion object {
            @JvmField final val CREATOR: Parcelable.Creator<IotInfo> = object : Parcelable.Creator<IotInfo> {
                override fun createFromParcel(source: Parcel): IotInfo = IotInfo(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )
                override fun newArray(size: Int): Array<IotInfo?> = arrayOfNulls(size)
            }
        }
    }

    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
    data class UpsInfo(
        val adcTemp: Int,
        val frequency: Int,
        val state: State = State.UNKNOWN,
        val vers: String,
        val voltage: Int
    ): Parcelable {
        enum class State { NOT_READY, OFF, ON_BATTERY, ON_AC, FAULT, UPDATE, UNKNOWN }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(adcTemp)
            dest.writeInt(frequency)
            // The state travels as its constant name, and valueOf on the reading side throws
            // IllegalArgumentException for any name not in State.
            dest.writeString(state.name)
            dest.writeString(vers)
            dest.writeInt(voltage)
        }

        companion object {
            @JvmField final val CREATOR: Parcelable.Creator<UpsInfo> = object : Parcelable.Creator<UpsInfo> {
                override fun createFromParcel(source: Parcel): UpsInfo = UpsInfo(
                    source.readInt(),
                    source.readInt(),
                    State.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readInt()
                )
                override fun newArray(size: Int): Array<UpsInfo?> = arrayOfNulls(size)
            }
        }
    }

    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
    data class TotalPowerInfo(
        val woutMax: Int,
        val wout: Int
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(woutMax)
            dest.writeInt(wout)
        }

        companion object {

            @JvmField final val CREATOR: Parcelable.Creator<TotalPowerInfo> = object : Parcelable.Creator<TotalPowerInfo> {
                override fun createFromParcel(source: Parcel): TotalPowerInfo = TotalPowerInfo(
                    source.readInt(),
                    source.readInt()
                )

                override fun newArray(size: Int): Array<TotalPowerInfo?> = arrayOfNulls(size)
            }
        }
    }

    // Merges the per-port state from portInfo with the labels of the AC and USB port lists
    // into typed, port-sorted lists, once all three sources are present.
    internal fun fillPortInfo() {
        // Until all three sources are set, nothing changes, because the delegates fire as each one
        // is assigned separately.
        if (portInfo != null && portListAc != null && portListUsb != null) {
            val portListAcUpdated = ArrayList<Map<String, Any>>()
            val portListUsbUpdated = ArrayList<Map<String, Any>>()

            // The state map keys ports by their number as a string, so port 3 is looked up as "3".
            // A port missing here, or missing an expected entry, throws NullPointerException
            // through !!.
            val portStates = portInfo!!["ports"]!! as Map<String, Any>
            // All groups of the AC list are flattened together, so every port number that appears
            // in any group yields one entry.
            portListAc!!.values.forEach {
                it.keys.forEach { portNumberInt ->
                    val map = HashMap<String, Any>()
                    val portNumber = portNumberInt
                    map["port"] = portNumber
                    // For port 3 this reads portStates["3"]["enabled"], while the label and ups
                    // values come from the list's own entry for port 3.
                    map["enabled"] = (((portStates)[portNumber.toString()]!! as Map<String, Any>)["enabled"])!!
                    map["label"] = it[portNumberInt]!!["label"]!!
                    map["ups"] = it[portNumberInt]!!["ups"]!!
                    portListAcUpdated.add(map)
                }
            }
            portListUsb!!.values.forEach {
                it.keys.forEach { portNumberInt ->
                    val map = HashMap<String, Any>()
                    val portNumber = portNumberInt
                    map["port"] = portNumber
                    map["enabled"] = (((portStates)[portNumber.toString()]!! as Map<String, Any>)["enabled"])!!
                    // USB ports also take the con and wout values from the shared state map, so
                    // both must be present for every USB port.
                    map["con"] = (((portStates)[portNumber.toString()]!! as Map<String, Any>)["con"])!!
                    map["wout"] = (((portStates)[portNumber.toString()]!! as Map<String, Any>)["wout"])!!
                    map["label"] = it[portNumberInt]!!["label"]!!
                    map["ups"] = it[portNumberInt]!!["ups"]!!
                    portListUsbUpdated.add(map)
                }
            }
            // convertValue maps each HashMap onto the data class by key name, so the keys built
            // above must match the property or JsonProperty names.
            val objectMapper = JsonHelper.getObjectMapper()
            // Each list is sorted after conversion, so ports arriving as 4, 1, 2 come out as 1, 2,
            // 4.
            acPortInfoList = portListAcUpdated.map { objectMapper.convertValue(it, AcPortInfo::class.java) }.sortedBy { it.port }
            usbPortInfoList = portListUsbUpdated.map { objectMapper.convertValue(it, UsbPortInfo::class.java) }.sortedBy { it.port }

            // A missing wout_max falls back to 500. For example, wout_total 120 with no wout_max
            // gives TotalPowerInfo(500, 120).
            val woutTotal = portInfo!!["wout_total"] as Int?
            val woutMax = (portInfo!!["wout_max"] as Int?) ?: 500

            woutTotal?.let {
                totalPower = TotalPowerInfo(woutMax, it)
            }
        }
    }

}
