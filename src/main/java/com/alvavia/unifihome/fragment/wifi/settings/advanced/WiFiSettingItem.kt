/*
 * Models the rows of the advanced Wi-Fi settings list as a sealed set of immutable items: one
 * radio row per band and a DFS toggle. Each item keeps the loaded setting as original and holds
 * the edited values beside it. Those edited values default from original, so a fresh item starts
 * unchanged. A changed value means a new data class instance, whose lazy channel lists are
 * computed afresh.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.data.router.wifi.RadioBandwidth
import com.alvavia.unifihome.data.router.wifi.RadioChannel
import com.alvavia.unifihome.network.json.WiFiChannelInfo

sealed interface WiFiSettingItem {

    data class Radio(
        val original: AdvancedWiFiSettings.RadioSetting,
        val availableChannels: List<RadioChannel>,
        val availableBandwidth: List<RadioBandwidth>,
        val has5ghzLimitation: Boolean,

        val automatic: Boolean = original.autoChannel,
        val channel: RadioChannel = original.runtimeChannel,
        val oldRuntimeChannel: RadioChannel = original.runtimeChannel,
        val uiChannel: Int = if (original.channel != -1) original.channel else original.runtimeChannel.channel,
        val bandwidth: RadioBandwidth = original.bandBandwidth,
        val runtimeBandWidth: RadioBandwidth = original.runtimeBandwidth,
        val settingChanged: Boolean = false,
        // True when the radio runs with a known bandwidth that differs from the configured one
        val initialBwIsRuntime: Boolean = (BandwidthResolver.resolveBandwidthValue(original.runtimeBandwidth.bandwidth) != 0 &&
                original.runtimeBandwidth.bandwidth != original.bandBandwidth.bandwidth)
    ) : WiFiSettingItem {
        /**
         * Keeps channels that can carry the selected bandwidth by comparing the raw bandwidth
         * values; it is computed once per instance, from the bandwidth that instance holds.
         */
        val supportedChannels by lazy {
            availableChannels.filter { it.maxBandwidth >= bandwidth.bandwidth }
        }

        /**
         * A channel with no DFS info (dfs is null) is kept; only channels whose DFS state is
         * UNAVAILABLE are dropped.
         */
        val notDisabled160Channels by lazy {
            available160Channels.filter { it.dfs?.state != WiFiChannelInfo.DFSInfo.DFSState.UNAVAILABLE }
        }

        /**
         * Unlike supportedChannels, this goes through BandwidthResolver and keeps channels whose
         * resolved maximum is at least 160.
         */
        val available160Channels by lazy {
            availableChannels.filter {
                BandwidthResolver.resolveBandwidthValue(it.maxBandwidth) >= 160
            }
        }

        /**
         * Uses the configured bandwidth from original rather than the edited one, and leaves out
         * the configured channel itself.
         */
        val runtimeBwSupportedChannels by lazy {
            availableChannels.filter {
                it.maxBandwidth >= original.bandBandwidth.bandwidth &&
                        it.channel != original.channel
            }
        }

    }

    /**
     * The current value starts equal to original, so the two differ only after an edit.
     */
    data class AllowDFS(
        val original: Boolean,
        val current: Boolean = original
    ) : WiFiSettingItem
}
