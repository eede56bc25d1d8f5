/*
 * Base for IoT devices read from snake_case JSON, picking display names and offline instances by
 * platform. createOffline and both name helpers branch the same way. They test the
 * AMPLIFI_ADP_POWER platform first, then any platform for which isAmpliFiPowerElement holds.
 */
package com.alvavia.unifihome.network.iot

import android.content.Context
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.alvavia.unifihome.R
import com.alvavia.unifihome.network.Platform

/**
 * Property names map to snake_case keys, so friendlyName reads friendly_name and rssiMin reads
 * rssi_min.
 */
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
abstract class IotDevice(
    open val mac: String,
    open val friendlyName: String,
    open val platform: Platform,
    open val rssiMin: Int = 0,
    open val isOnline: Boolean = true
) {
    companion object {
        @JvmStatic
        fun createOffline(macAddress: String, name: String, platform: Platform): IotDevice {
            return when {
                platform == Platform.AMPLIFI_ADP_POWER -> IotPowerAdapter.createOffline(macAddress, name)
                platform.isAmpliFiPowerElement() -> IotPowerElement.createOffline(macAddress, name, platform)
                else -> error("Invalid platform for IotDevice: $platform")
            }
        }
    }

    /**
     * Gives an empty string for a platform that matches neither branch.
     */
    fun getShortName(context: Context) : String {
        return if (platform == Platform.AMPLIFI_ADP_POWER) {
            context.resources.getString(R.string.amplifi_100w_short_name)
        } else if (platform.isAmpliFiPowerElement()) {
            context.resources.getString(R.string.amplifi_pe_short_name)
        } else {
            ""
        }
    }

    fun getFriendlyName(context: Context): String {
        // An empty stored name falls back to the platform's long name. That can still be empty
        // when the platform matches neither branch.
        return friendlyName.ifEmpty {
            getNameForPlatform(context)
        }
    }

    private fun getNameForPlatform(context: Context): String {
        return if (platform == Platform.AMPLIFI_ADP_POWER) {
            context.resources.getString(R.string.amplifi_100w_long_name)
        } else if (platform.isAmpliFiPowerElement()) {
            context.resources.getString(R.string.amplifi_pe_long_name)
        } else {
            ""
        }
    }
}
