/*
 * Binds one channel row so that a tap reports its band and channel to the listener. The row is
 * disabled when DFS is on and the channel's DFS state is unavailable. bind works out that state,
 * the range label and the DFS scan icon from the item on every call, and it reassigns the click
 * listeners each time, so a recycled holder keeps nothing from its last item.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.databinding.ViewSelectableChannelBinding
import com.alvavia.unifihome.network.json.WiFiChannelInfo
import com.alvavia.unifihome.util.ui.requireContext

class SelectableChannelViewHolder(
    private val binding: ViewSelectableChannelBinding,
    private val listener: ChannelSelectionListener,
    private val dfsEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private enum class DFSScan {
        NONE, QUICK, FULL
    }

    private fun isDfsUnavailable(item: SelectableChannelItem.Channel) =
        dfsEnabled && item.channel.dfs?.state == WiFiChannelInfo.DFSInfo.DFSState.UNAVAILABLE

    /**
     * An icon is chosen only when DFS is on and the channel has DFS info not marked unavailable. A
     * scan time of 120 s or less, such as 60, gives QUICK, while 600 gives FULL.
     */
    private fun getDFSScan(item: SelectableChannelItem.Channel): DFSScan {
        val dfs = item.channel.dfs
        return if (dfsEnabled && dfs != null && dfs.state != WiFiChannelInfo.DFSInfo.DFSState.UNAVAILABLE) {
            if (dfs.scanTimeSec <= 120) DFSScan.QUICK else DFSScan.FULL
        } else DFSScan.NONE
    }

    fun bind(item: SelectableChannelItem.Channel) {
        val isDfsUnavailable = isDfsUnavailable(item)
        val is5GhzChannel = item.channel.frequency == AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5

        binding.root.setOnClickListener { listener.onChannelSelected(item.bandKey, item.channel) }
        // The info icon shows only for a disabled item whose DFS is unavailable.
        binding.info.isVisible = item.disabled && isDfsUnavailable
        binding.info.setOnClickListener { listener.onChannelInfoClicked() }
        binding.root.isEnabled = !isDfsUnavailable
        binding.range.isEnabled = !isDfsUnavailable
        binding.channel.isEnabled = !isDfsUnavailable
        binding.selection.isEnabled = !isDfsUnavailable
        // A disabled item shows as checked even when it is not selected.
        binding.selection.isChecked = item.selected || item.disabled
        binding.channel.text = item.channel.channel.toString()

        val power = item.channel.power
        // The text is cleared as well as hidden, so a recycled row keeps no old label.
        if (power == null) {
            binding.range.isVisible = false
            binding.range.text = null
        } else {
            // The label is resolved for any channel that has a power value but is shown only for 5
            // GHz channels; a negative power throws inside the resolver.
            binding.range.isVisible = is5GhzChannel
            binding.range.text = PowerRangeTextResolver.resolve(requireContext(), power)
        }

        when (getDFSScan(item)) {
            DFSScan.NONE -> binding.dfs.isVisible = false
            DFSScan.QUICK -> {
                binding.dfs.isVisible = true
                binding.dfs.setImageResource(R.drawable.ic_dfs_quick)
            }
            DFSScan.FULL -> {
                binding.dfs.isVisible = true
                binding.dfs.setImageResource(R.drawable.ic_dfs_full)
            }
        }
    }
}
