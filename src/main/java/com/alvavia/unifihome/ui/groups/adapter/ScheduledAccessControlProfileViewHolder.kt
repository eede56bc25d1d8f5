/*
 * Fills one rounded row from a ScheduledAccessControlProfile: the title and avatar come from its
 * name and tag, the device count uses a plural string and is zero when devices is null, and a tap
 * hands the profile to the callback.
 */
package com.alvavia.unifihome.ui.groups.adapter

import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ListItemScheduledAccessControlProfileBinding
import com.alvavia.unifihome.network.json.ScheduledAccessControlProfile
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.util.ui.resources

class ScheduledAccessControlProfileViewHolder(
        private val binding: ListItemScheduledAccessControlProfileBinding,
        private val callback: (ScheduledAccessControlProfile) -> Unit
) : RoundedViewHolder<ScheduledAccessControlProfile>(binding.root) {

    override fun bind(item: ScheduledAccessControlProfile, style: Style) {
        super.bind(item, style)

        // Set again on each bind so a reused row reports the profile it now shows.
        binding.root.setOnClickListener {
            callback(item)
        }

        // Title
        binding.textTitle.text = item.name

        // Avatar
        binding.avatar.setTitle(item.name, item.tag)

        // Devices count
        val devicesCount = item.devices?.size ?: 0
        // The count is passed twice, once to pick the plural form and once as the format argument.
        binding.textDevicesCount.text = resources.getQuantityString(R.plurals.x_devices, devicesCount, devicesCount)
    }
}
