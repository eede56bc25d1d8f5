/*
 * Turns radio bandwidth options into display strings and numeric widths, and decides whether a
 * radio's 160 MHz option should be offered as disabled. getDisabledBandwidth uses
 * resolveBandwidthValue to find the 160 MHz option, then checks each candidate 160 MHz block
 * against the DFS state in the setting's 160 MHz channel list.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import android.content.Context

import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.data.router.wifi.RadioBandwidth
import com.alvavia.unifihome.data.router.wifi.RadioChannel
import com.alvavia.unifihome.network.json.WiFiChannelInfo
import com.alvavia.unifihome.network.msgpack.option.Bandwidth

import kotlin.math.floor

object BandwidthResolver {

    /**
     * Dispatches on frequency so each band gets its own string set, while Max and Unknown share
     * one string across both bands.
     */
    fun resolve(context: Context, bandwidth: Bandwidth, frequency: AdvancedWiFiSettings.RadioSetting.Frequency): String {
        return when (frequency) {
            AdvancedWiFiSettings.RadioSetting.Frequency.GHZ2_4 -> resolve2Ghz(context, bandwidth)
            AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5 -> resolve5Ghz(context, bandwidth)
        }
    }

    private fun resolve2Ghz(context: Context, bandwidth: Bandwidth): String {
        return when (bandwidth) {
            Bandwidth.MHz20 -> context.getString(R.string.settings_wireless_bandwidth_2GHz_20MHz)
            Bandwidth.MHz40 -> context.getString(R.string.settings_wireless_bandwidth_2GHz_40MHz)
            Bandwidth.MHz80 -> context.getString(R.string.settings_wireless_bandwidth_2GHz_80MHz)
            // MHz80_80 shows the same 80 MHz label as MHz80, as it does in the 5 GHz table.
            Bandwidth.MHz80_80 -> context.getString(R.string.settings_wireless_bandwidth_2GHz_80MHz)
            Bandwidth.MHz160 -> context.getString(R.string.settings_wireless_bandwidth_2GHz_160MHz)
            Bandwidth.Max -> context.getString(R.string.wifi_settings_advanced_bandwidth_max)
            Bandwidth.Unknown -> context.getString(R.string.wifi_settings_advanced_bandwidth_unknown)
        }
    }

    private fun resolve5Ghz(context: Context, bandwidth: Bandwidth): String {
        return when (bandwidth) {
            Bandwidth.MHz20 -> context.getString(R.string.settings_wireless_bandwidth_5GHz_20MHz)
            Bandwidth.MHz40 -> context.getString(R.string.settings_wireless_bandwidth_5GHz_40MHz)
            Bandwidth.MHz80 -> context.getString(R.string.settings_wireless_bandwidth_5GHz_80MHz)
            Bandwidth.MHz80_80 -> context.getString(R.string.settings_wireless_bandwidth_5GHz_80MHz)
            Bandwidth.MHz160 -> context.getString(R.string.settings_wireless_bandwidth_5GHz_160MHz)
            Bandwidth.Max -> context.getString(R.string.wifi_settings_advanced_bandwidth_max)
            Bandwidth.Unknown -> context.getString(R.string.wifi_settings_advanced_bandwidth_unknown)
        }
    }

    // 사용 가능한 160MHz 채널 블록이 하나도 없으면 160MHz 대역폭을 비활성 대상으로 반환
    fun getDisabledBandwidth(setting: WiFiSettingItem.Radio): RadioBandwidth? {
        val _160Channels = setting.available160Channels
        // Returns null right away when no offered bandwidth has the value 160, since there is
        // nothing to disable.
        val unavailableBandwidth = setting.availableBandwidth
            .firstOrNull { resolveBandwidthValue(it.bandwidth) == 160}
            ?: return null

        // True if at least one not-disabled channel lies in a block with no UNAVAILABLE DFS
        // channel; an empty list yields false, so the 160 MHz option is returned.
        val isAvailable = setting.notDisabled160Channels.any {

            val position = it.channel
            val subBandwidth = 160 / 5
            val start = if (position < 149) 4 else 5
            // Rounds down to the block start in steps of 32 channel numbers (32 × 5 MHz = 160
            // MHz); e.g. position 44: start 4, floor(40/32) = 1, base 36, block 36 to 64.
            val baseChannel = start + floor((position - start).toDouble() / subBandwidth) * subBandwidth

            var isAvailable = true
            var target = baseChannel.toInt()
            // Visits the eight channels base, base+4, up to base+28.
            while (target < baseChannel + subBandwidth) {

                // A channel absent from available160Channels, or without DFS info, does not mark
                // the block unavailable.
                val channel = _160Channels.firstOrNull { it.channel == target }
                if (channel?.dfs?.state == WiFiChannelInfo.DFSInfo.DFSState.UNAVAILABLE) {
                    isAvailable = false
                }

                target += 4
            }

            return@any isAvailable
        }

        return if (!isAvailable) {
            unavailableBandwidth
        } else {
            null
        }
    }

    fun resolveBandwidthValue(bandwidth: Bandwidth): Int {
        return when (bandwidth) {
            // Max and Unknown map to 0, so they never match the 160 check in getDisabledBandwidth.
            Bandwidth.Max -> 0
            Bandwidth.Unknown -> 0
            Bandwidth.MHz20 -> 20
            Bandwidth.MHz40 -> 40
            Bandwidth.MHz80 -> 80
            Bandwidth.MHz80_80 -> 80
            Bandwidth.MHz160 -> 160
        }
    }
}
