/*
 * Binds the internet-pause switch row: it shows the item's on or off state and reports the user's
 * toggles through onStateChanged.
 */
package com.alvavia.unifihome.ui.devices.type.adapter.viewholders

import com.alvavia.unifihome.databinding.ListItemDevicesInternetPauseBinding
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.DevicesAdapter

class InternetPauseViewHolder(
        private val binding: ListItemDevicesInternetPauseBinding,
        private val onStateChanged: (Boolean) -> Unit
) : DataViewHolder(binding.root) {

    override fun bind(item: DevicesAdapter.Item, style: RoundedViewHolder.Style) {
        super.bind(item, style)

        if (item !is DevicesAdapter.Item.InternetPause) return

        // Removing the listener first keeps the programmatic isChecked update from firing
        // onStateChanged while binding; it is reattached afterwards for user changes.
        binding.root.setOnCheckedChangeListener(null)
        binding.root.isChecked = item.data
        binding.root.setOnCheckedChangeListener { _, isChecked ->
            onStateChanged(isChecked)
        }
    }
}
