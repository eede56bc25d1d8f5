/*
 * Binds one group-device row: title, uppercased MAC address, an online or offline status dot, a
 * Picasso-loaded device icon and a checkbox. Tapping the row asks the click callback about the
 * flipped selection, then sets the checkbox and the model's isSelected together. Rows are
 * recycled, so each bind cancels any pending icon load first.
 */
package com.alvavia.unifihome.ui.groups.group.devices.adapter

import android.view.View

import com.squareup.picasso.Picasso
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ListItemGroupDeviceBinding
import com.alvavia.unifihome.network.pojo.FingerprintEntry
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.groups.group.devices.model.GroupDevice
import com.alvavia.unifihome.util.Constants

import java.util.Locale

class GroupDeviceViewHolder(
    private val binding: ListItemGroupDeviceBinding,
    private val onDeviceClick: (GroupDevice, Boolean) -> Boolean
) : RoundedViewHolder<GroupDevice>(binding.root) {

    override fun bind(item: GroupDevice, style: Style) {
        super.bind(item, style)

        // The callback gets the requested state. The row ends selected only if selection was
        // requested and the callback returned true, so tapping a selected row always clears it.
        binding.root.setOnClickListener {
            val isSelected = !item.isSelected
            val isSelectionChanged = onDeviceClick(item, isSelected)
            binding.checkbox.isChecked = isSelected && isSelectionChanged
            item.isSelected = isSelected && isSelectionChanged
        }

        val clientInfo = item.clientInfo
        // Stops a load for an item this view showed before, so its icon cannot land in this row.
        Picasso.with(itemView.context).cancelRequest(binding.imgDevice)
        if (clientInfo.fingerprint() != null && clientInfo.fingerprint().preferredDeviceId != null) {
            loadDeviceInfoByFingerprint(clientInfo.fingerprint())
        }

        binding.checkbox.isClickable = false
        binding.textTitle.text = item.friendlyName
        binding.textMacAddress.text = clientInfo.macAddress().uppercase(Locale.ENGLISH)
        binding.textMacAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (clientInfo.offline4Real()) R.drawable.ic_status_dot_offline else R.drawable.ic_status_dot_online,
            0, 0, 0
        )
        binding.imgDevice.visibility = if (clientInfo.offline4Real()) View.GONE else View.VISIBLE

        // Set from the model on every bind, since the recycled view may still show another item's
        // state.
        binding.checkbox.isChecked = item.isSelected
    }

    private fun loadDeviceInfoByFingerprint(fingerprint: FingerprintEntry) {
        // Ids of zero or below clear the image instead of fetching an icon.
        if (fingerprint.preferredDeviceId != null && fingerprint.preferredDeviceId!! > 0) {
            val iconURLSmall = Constants.getIconURLSmall(fingerprint.preferredDeviceId!!)
            Picasso.with(itemView.context)
                .load(iconURLSmall)
                .placeholder(R.drawable.ic_robot_rounded)
                .error(R.drawable.ic_robot_rounded)
                .into(binding.imgDevice)
        } else {
            binding.imgDevice.setImageResource(0)
        }
    }
}
