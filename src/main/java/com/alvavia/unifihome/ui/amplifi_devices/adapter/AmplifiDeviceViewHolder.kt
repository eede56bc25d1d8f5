/*
 * Fills one row from a Peer or an Iot item. The base bind runs first and sets the rounded
 * background. The when block then takes the name, platform and uptime from the item's type, and
 * the shared view updates follow it.
 */
package com.alvavia.unifihome.ui.amplifi_devices.adapter

import androidx.core.view.isVisible
import com.alvavia.unifihome.databinding.ListItemAmpliFiDeviceBinding
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel
import com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel.Device
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.util.PlatformHelper
import com.alvavia.unifihome.util.StringUtils

class AmplifiDeviceViewHolder(
        private val binding: ListItemAmpliFiDeviceBinding,
        private val onClick: (
                AmplifiDevicesFragmentViewModel.Device) -> Unit
) : RoundedViewHolder<AmplifiDevicesFragmentViewModel.Device>(binding.root) {
    override fun bind(item: Device, style: Style) {
        // This must stay first because the base bind sets the background for the row's position
        // style.
        super.bind(item, style)

        binding.root.setOnClickListener {
            onClick(item)
        }

        val name: String
        val platform: Platform?
        val hasUptime: Boolean
        when (item) {
            is Device.Peer -> {
                name = item.peer.name
                platform = item.peer.platform()
                // An uptime of zero counts as no uptime, so the label stays hidden even when the
                // device is online.
                hasUptime = item.peer.uptime() != 0

                binding.textUptime.text = StringUtils.getShortDurationString(item.peer.uptime().toLong())
            }
            is Device.Iot -> {
                name = item.iot.getFriendlyName(itemView.context)
                platform = item.iot.platform
                // Iot rows never show the uptime label.
                hasUptime = false
            }
        }

        binding.textName.text = name
        binding.textPlatform.setText(PlatformHelper.platformNameByPlatform(platform))
        binding.imgDevice
                .setImageResource(
                        platform?.icon ?: 0)
        // Offline rows are dimmed to 40% opacity and show the offline label instead of uptime.
        binding.containerContent.alpha = if (item.isOnline) 1f else 0.4f
        binding.textOffline.isVisible = !item.isOnline
        binding.textUptime.isVisible = item.isOnline && hasUptime
    }
}
