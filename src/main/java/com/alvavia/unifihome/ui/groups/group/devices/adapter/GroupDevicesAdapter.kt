/*
 * Supplies group-device rows to a rounded list. It creates one GroupDeviceViewHolder per row, and
 * every row shares the click callback passed in. The DiffUtil callback lets list updates rebind
 * only the rows whose key or shown fields changed.
 */
package com.alvavia.unifihome.ui.groups.group.devices.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.alvavia.unifihome.databinding.ListItemGroupDeviceBinding
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedListAdapter
import com.alvavia.unifihome.ui.groups.group.devices.model.GroupDevice

class GroupDevicesAdapter(
    private val onDeviceClick: (GroupDevice, Boolean) -> Boolean
) : RoundedListAdapter<GroupDevice, GroupDeviceViewHolder>(diff) {

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupDeviceViewHolder =
        GroupDeviceViewHolder(
            ListItemGroupDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDeviceClick
        )

    companion object {

        // Rows match by MAC address, ignoring case. Contents compare the name, selection, exact
        // MAC, offline flag and assigned profile, so a MAC that changes only in case still counts
        // as changed and rebinds.
        private val diff = object : DiffUtil.ItemCallback<GroupDevice>() {
            override fun areItemsTheSame(
                oldItem: GroupDevice,
                newItem: GroupDevice
            ): Boolean = oldItem.clientInfo.macAddress().equals(newItem.clientInfo.macAddress(), true)

            override fun areContentsTheSame(
                oldItem: GroupDevice,
                newItem: GroupDevice
            ): Boolean {
                return oldItem.friendlyName == newItem.friendlyName
                        && oldItem.isSelected == newItem.isSelected
                        && oldItem.clientInfo.macAddress() == newItem.clientInfo.macAddress()
                        && oldItem.clientInfo.offline4Real() == newItem.clientInfo.offline4Real()
                        && oldItem.clientInfo.assignedToProfileId() == newItem.clientInfo.assignedToProfileId()
            }
        }
    }
}
