/*
 * Maps a transmit power value to a short, medium or long range label taken from string resources.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel

import android.content.Context

import com.alvavia.unifihome.R

object PowerRangeTextResolver {

    /**
     * The ranges share their end values, so the first matching branch wins: 1400 reads as short
     * and 2000 as medium.
     */
    private object Range {
        val short = 0..1400
        val medium = 1400..2000
        val long = 2000..Int.MAX_VALUE
    }

    fun resolve(context: Context, power: Int): String {
        // A negative power matches no range and reaches the else branch, which throws.
        return when {
            Range.short.contains(power) -> context.getString(R.string.wifi_settings_advanced_channel_range_short)
            Range.medium.contains(power) -> context.getString(R.string.wifi_settings_advanced_channel_range_medium)
            Range.long.contains(power) -> context.getString(R.string.wifi_settings_advanced_channel_range_long)
            else -> throw IllegalArgumentException("Unsupported power $power")
        }
    }
}
