/*
 * Binds one radio's advanced Wi-Fi settings row in a RecyclerView list, showing its name and icon,
 * an automatic-mode switch, the chosen channel and bandwidth, and notes when the device runs on a
 * different channel or bandwidth than configured. bind compares three sources for each value: the
 * edited item, the server's original setting and the runtime value. It derives warning visibility
 * from these and sends every user action to the RadioSettingListener. A holder is reused for many
 * items, so bind sets every listener, color and visibility on each call instead of relying on
 * earlier state.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.RadioSetting
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.RadioSetting.Frequency
import com.alvavia.unifihome.databinding.ViewWifiSettingRadioBinding
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.network.json.WiFiChannelInfo
import com.alvavia.unifihome.util.ui.getString
import com.alvavia.unifihome.util.ui.getStringWithArgs
import com.alvavia.unifihome.util.ui.requireContext

/**
 * platform may be null; resolveName then falls through to the default band names.
 */
class RadioSettingViewHolder(
    private val binding: ViewWifiSettingRadioBinding,
    private val platform: Platform?,
    private val listener: RadioSettingListener
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(setting: WiFiSettingItem.Radio) {
        val originalSetting = setting.original

        binding.apply {
            val inUseChannelsContainsCurrentChannel =
                setting.supportedChannels.contains(setting.channel)

            name.text = resolveName(setting)
            name.setCompoundDrawablesWithIntrinsicBounds(resolveIcon(setting), 0, 0, 0)

            // The listener is detached before isChecked is restored and reattached afterwards, so
            // setting the state in code is not reported as a user change through onModeChanged.
            mode.setListener(null)
            mode.isChecked = setting.automatic
            mode.setListener { _, isChecked -> listener.onModeChanged(setting, isChecked) }

            // The channel gets a yellow background when the current channel is not in
            // supportedChannels, and a transparent one otherwise.
            if (inUseChannelsContainsCurrentChannel) {
                channel.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ubnt_transparent
                    )
                )
            } else {
                channel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_yellow_200))
            }
            channel.text = setting.uiChannel.toString()
            // Manual-only controls are disabled, and the chevron is hidden, while the radio is in
            // automatic mode.
            channel.isEnabled = !setting.automatic
            channelLabel.isEnabled = !setting.automatic
            channelChevron.visibility = if (setting.automatic) View.GONE else View.VISIBLE
            changeChannel.isEnabled = !setting.automatic
            changeChannel.setOnClickListener { listener.onChangeChannel(setting) }

            val desiredChannel = setting.uiChannel
            val desiredChannelFromServer = setting.original.channel
            val runtimeChannel = setting.original.runtimeChannel.channel

            // The selected channel is currently unavailable because of DFS
            val isDesiredChannelOccupied = setting
                .availableChannels
                .firstOrNull { channel ->
                    channel.channel == desiredChannel && channel.dfs?.state == WiFiChannelInfo.DFSInfo.DFSState.UNAVAILABLE
                } != null

            // True only in manual mode when the server's channel is neither 0 nor -1, the
            // displayed channel still equals it, and the runtime channel differs. For example,
            // server 36, UI 36 and runtime 40 gives true. Changing the UI channel to 44 gives
            // false, since the note then no longer applies.
            val runtimeChannelChanged = !setting.automatic &&
                    desiredChannelFromServer != 0 && desiredChannelFromServer != -1 &&
                    desiredChannel == desiredChannelFromServer &&
                    desiredChannelFromServer != runtimeChannel

            val showRuntimeChannelWarning =
                runtimeChannelChanged

            binding.runtimeChannel.visibility =
                if (showRuntimeChannelWarning) View.VISIBLE else View.GONE
            // The info icon appears only when the runtime note is shown and the desired channel is
            // DFS-unavailable. The click handlers below also do nothing unless the channel is
            // occupied.
            infoIcon.visibility =
                if (showRuntimeChannelWarning) {
                    if (isDesiredChannelOccupied) View.VISIBLE else View.GONE
                } else View.GONE
            binding.runtimeChannel.text =
                getStringWithArgs(R.string.using_runtime_channel, runtimeChannel)
            binding.runtimeChannel.setOnClickListener {
                if (isDesiredChannelOccupied) listener.onWarningClicked()
            }
            infoIcon.setOnClickListener {
                if (isDesiredChannelOccupied) listener.onWarningClicked()
            }

            val desiredBandwidth = BandwidthResolver.resolveBandwidthValue(setting.bandwidth.bandwidth)
            val desiredBandwidthFromServer = BandwidthResolver.resolveBandwidthValue(originalSetting.bandBandwidth.bandwidth)
            val runtimeBandWidth = BandwidthResolver.resolveBandwidthValue(setting.runtimeBandWidth.bandwidth)

            // Shown only in manual mode on a radio other than 2.4 GHz with no unsaved change, a
            // nonzero runtime bandwidth, and a desired value that equals the server's but differs
            // from runtime. For example, desired 80, server 80 and runtime 40 shows it. A runtime
            // value of 0 always hides it.
            val showRuntimeBandwidthWarning =
                !setting.automatic &&
                        originalSetting.frequency !== Frequency.GHZ2_4 &&
                        runtimeBandWidth != 0 &&
                        desiredBandwidth != runtimeBandWidth &&
                        desiredBandwidth == desiredBandwidthFromServer &&
                        !setting.settingChanged
            runtimeBandwidth.visibility =
                if (showRuntimeBandwidthWarning) View.VISIBLE else View.GONE

            // True when the currently selected bandwidth equals the one BandwidthResolver reports
            // as disabled for this radio.
            val isBandwidthDisabled =
                BandwidthResolver.getDisabledBandwidth(setting)?.bandwidth == setting.bandwidth.bandwidth

            // The bandwidth info icon needs both the disabled bandwidth and the visible runtime
            // note.
            bandwidthInfoIcon.visibility =
                if (isBandwidthDisabled && showRuntimeBandwidthWarning) View.VISIBLE else View.GONE

            binding.runtimeBandwidth.text =
                getStringWithArgs(R.string.using_runtime_bandwidth, runtimeBandWidth)
            bandwidthInfoIcon.setOnClickListener {
                if (isBandwidthDisabled) listener.onWarningClicked()
            }
            binding.runtimeBandwidth.setOnClickListener {
                if (isBandwidthDisabled) listener.onWarningClicked()
            }

            bandwidthLabel.isEnabled = !setting.automatic
            val bandwidth = setting.bandwidth.bandwidth
            binding.bandwidth.text =
                BandwidthResolver.resolve(requireContext(), bandwidth, setting.bandwidth.frequency)
            changeBandwidth.setOnClickListener { listener.onChangeBandwidth(setting) }
        }
    }

    /**
     * Exhaustive over RadioType, so adding a type requires a new branch here.
     */
    private fun resolveIcon(setting: WiFiSettingItem.Radio): Int {
        return when (setting.original.type) {
            RadioSetting.RadioType.WIFI5 -> R.drawable.ic_settings_wifi
            RadioSetting.RadioType.WIFI6 -> R.drawable.ic_settings_wifi6
        }
    }

    /**
     * Platform checks run in order, alien family first and then instant router. Only the alien
     * family splits 5 GHz names by radio type, and a null platform uses the generic names.
     */
    private fun resolveName(setting: WiFiSettingItem.Radio): String {
        return when {
            platform?.isAlienFamily() == true -> when (setting.original.frequency) {
                Frequency.GHZ2_4 -> getString(R.string.wifi_settings_advanced_band_alien_2_4)
                Frequency.GHZ5 -> when (setting.original.type) {
                    RadioSetting.RadioType.WIFI5 -> getString(R.string.wifi_settings_advanced_band_alien_5_wifi5)
                    RadioSetting.RadioType.WIFI6 -> getString(R.string.wifi_settings_advanced_band_alien_5_wifi6)
                }
            }
            platform?.isInstantRouter() == true -> when (setting.original.frequency) {
                Frequency.GHZ2_4 -> getString(R.string.wifi_settings_advanced_band_instant_2_4)
                Frequency.GHZ5 -> getString(R.string.wifi_settings_advanced_band_instant_5)
            }
            else -> when (setting.original.frequency) {
                Frequency.GHZ2_4 -> getString(R.string.wifi_settings_advanced_band_2_4)
                Frequency.GHZ5 -> getString(R.string.wifi_settings_advanced_band_5)
            }
        }
    }
}
