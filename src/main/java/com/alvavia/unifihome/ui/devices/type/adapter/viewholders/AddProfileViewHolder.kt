/*
 * Renders the add-profile row: tapping anywhere on it calls the supplied callback, and binding an
 * AddProfile item hides the group disclaimer when the item's flag is true and shows it otherwise.
 */
package com.alvavia.unifihome.ui.devices.type.adapter.viewholders

import android.view.View
import com.alvavia.unifihome.databinding.ListItemDevicesAddProfileBinding
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.DevicesAdapter

class AddProfileViewHolder(
        private val binding: ListItemDevicesAddProfileBinding,
        private val onClick: () -> Unit
) : RoundedViewHolder<DevicesAdapter.Item>(binding.root) {

    init {
        // Set once at construction because the callback takes no item, so recycling needs no
        // rebinding.
        binding.root.setOnClickListener { onClick() }
    }

    override fun bind(item: DevicesAdapter.Item, style: Style) {
        super.bind(item, style)

        if (item !is DevicesAdapter.Item.AddProfile) return

        binding.textGroupDisclaimer.visibility = if (item.data) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
