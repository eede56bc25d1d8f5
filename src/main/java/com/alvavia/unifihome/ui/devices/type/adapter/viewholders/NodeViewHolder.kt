/*
 * Shows a node row with the icon and name taken from a Node item's data.
 */
package com.alvavia.unifihome.ui.devices.type.adapter.viewholders

import com.alvavia.unifihome.databinding.ListItemDevicesNodeBinding
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.DevicesAdapter

class NodeViewHolder(
        private val binding: ListItemDevicesNodeBinding
) : DataViewHolder(binding.root) {

    override fun bind(item: DevicesAdapter.Item, style: RoundedViewHolder.Style) {
        super.bind(item, style)

        // Items of other kinds get only the base binding, leaving the icon and name as last set.
        if (item !is DevicesAdapter.Item.Node) return

        binding.icDevice.setImageResource(item.data.getIcon(true))
        binding.textName.text = item.data.name
    }
}
