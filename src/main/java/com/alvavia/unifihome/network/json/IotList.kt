/*
 * Turns a JSON object keyed by MAC address into a list of IoT devices, choosing each entry's
 * concrete class from its platform name.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.core.type.TypeReference
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.network.iot.IotDevice
import com.alvavia.unifihome.network.iot.IotPowerAdapter
import com.alvavia.unifihome.network.iot.IotPowerElement
import com.alvavia.unifihome.util.PlatformHelper

data class IotList(val slaves: List<IotDevice>) {

    companion object {

        /**
         * Jackson calls this with the whole object. Each key is copied into its entry as "mac" so
         * that conversion reads it like any other field, and the devices keep the map's iteration
         * order.
         */
        @JsonCreator
        @JvmStatic
        fun from(json: Map<String, Map<String, Any>>): IotList {
            val devices = mutableListOf<IotDevice>()
            for ((key, value) in json) {
                val map = value.toMutableMap()
                map["mac"] = key

                // Throws if the platform key is missing or its value is not a string.
                val platformName: String = map["platform"] as String
                val om = JsonHelper.getObjectMapper()

                val iotDevice = when (val platform = PlatformHelper.platformByPlatformName(platformName)) {
                    Platform.AMPLIFI_ADP_POWER -> om.convertValue(map, object : TypeReference<IotPowerAdapter>() {})
                    else -> {
                        // Every platform other than the power adapter must be a power element; any
                        // other platform fails the whole list with IllegalStateException.
                        if (!platform.isAmpliFiPowerElement) {
                            error("Invalid platformName for IotDevice: $platformName")
                        }
                        om.convertValue(map, object : TypeReference<IotPowerElement>() {})
                    }
                }

                devices.add(iotDevice)
            }
            return IotList(devices)
        }
    }
}
