/*
 * Maps a transmit power value to one of three localized range labels, checking inclusive bounds
 * from short to long.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter

import android.content.Context

import com.alvavia.unifihome.R

import kotlin.ranges.IntRange

object PowerRangeTextResolver {
    private object Range {
        /**
         * Bounds overlap at 1400 and 2000; because resolve checks in order, 1400 gives short and
         * 2000 gives medium.
         */
        val short = IntRange(0, 1400)
        val medium = IntRange(1400, 2000)
        val long = IntRange(2000, Int.MAX_VALUE)
    }

    /**
     * Negative powers match no range and throw IllegalArgumentException.
     */
    fun resolve(context: Context, power: Int): String {
        return when {
            Range.short.contains(power) -> context.getString(R.string.wifi_settings_advanced_channel_range_short)
            Range.medium.contains(power) -> context.getString(R.string.wifi_settings_advanced_channel_range_medium)
            Range.long.contains(power) -> context.getString(R.string.wifi_settings_advanced_channel_range_long)
            else -> throw IllegalArgumentException("Unsupported power $power")
        }
    }
}
