package com.alvavia.unifihome.ui.devices.type.adapter.viewholders

import com.alvavia.unifihome.databinding.ListItemDevicesNoDevicesBinding
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.DevicesAdapter

/**
 * The "no connected devices" row; its text comes from the layout, so binding only sets the style.
 */
class NoDevicesViewHolder(
        binding: ListItemDevicesNoDevicesBinding
) : RoundedViewHolder<DevicesAdapter.Item>(binding.root)
