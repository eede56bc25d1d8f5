/*
 * Renders one channel row and reports its taps to the listener. bind sets each view's state on
 * both sides of every branch, because recycled holders keep what the previous item left. The DFS
 * flag and the channel's DFS info decide whether the row is disabled and which scan icon it shows.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.databinding.ViewSelectableChannelBinding
import com.alvavia.unifihome.network.json.WiFiChannelInfo
import com.alvavia.unifihome.util.ui.requireContext

class SelectableChannelViewHolder(
    private val binding: ViewSelectableChannelBinding,
    private val listener: ChannelSelectionListener,
    private val dfsEnabled: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SelectableChannelItem.Channel) {
        // Here disabled means DFS is enabled and the channel is reported unavailable; the info
        // icon additionally needs item.disabled.
        val disabled = isDfsUnavailable(item)
        binding.root.setOnClickListener {
            listener.onChannelSelected(item.bandKey, item.channel)
        }
        binding.content.alpha = if (item.isLimited) 0.5f else 1f
        binding.info.visibility = if (item.disabled && disabled) View.VISIBLE else View.GONE
        binding.info.setOnClickListener {
            listener.onChannelInfoClicked()
        }
        binding.root.isEnabled = !disabled
        binding.range.isEnabled = !disabled
        binding.channel.isEnabled = !disabled
        binding.selection.isEnabled = !disabled
        // A channel flagged disabled still shows as checked, even when not selected.
        binding.selection.isChecked = item.selected || item.disabled
        binding.channel.text = item.channel.channel.toString()
        // Text is cleared as well as hidden so a recycled row drops the old label.
        if (item.channel.power == null) {
            binding.range.visibility = View.GONE
            binding.range.text = null
        } else {
            val is5GhzBand = item.channel.frequency == AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5
            // A label is resolved for any band but shown only for 5 GHz; for example, power 1500
            // on 5 GHz shows the medium label.
            binding.range.visibility = if (is5GhzBand) View.VISIBLE else View.GONE
            binding.range.text = PowerRangeTextResolver.resolve(requireContext(), item.channel.power)
        }
        when (getDFSScan(item)) {
            DFSScan.NONE -> {
                binding.dfs.visibility = View.GONE
            }
            DFSScan.QUICK -> {
                binding.dfs.visibility = View.VISIBLE
                binding.dfs.setImageResource(R.drawable.ic_dfs_quick)
            }
            DFSScan.FULL -> {
                binding.dfs.visibility = View.VISIBLE
                binding.dfs.setImageResource(R.drawable.ic_dfs_full)
            }
        }
    }

    private fun isDfsUnavailable(item: SelectableChannelItem.Channel): Boolean {
        // False when there is no DFS info or DFS is off.
        return item.channel.dfs?.let { dfsEnabled && it.state == WiFiChannelInfo.DFSInfo.DFSState.UNAVAILABLE }
            ?: false
    }

    private fun getDFSScan(item: SelectableChannelItem.Channel): DFSScan {
        return item.channel.dfs?.let {
            // No icon when DFS info is missing, DFS is off, or the channel is unavailable;
            // otherwise 120 seconds gives QUICK and 121 gives FULL.
            if (!dfsEnabled || it.state == WiFiChannelInfo.DFSInfo.DFSState.UNAVAILABLE) {
                DFSScan.NONE
            } else {
                if (it.scanTimeSec <= 120) DFSScan.QUICK else DFSScan.FULL
            }
        } ?: DFSScan.NONE
    }

    private enum class DFSScan {
        NONE,
        QUICK,
        FULL,
    }
}
