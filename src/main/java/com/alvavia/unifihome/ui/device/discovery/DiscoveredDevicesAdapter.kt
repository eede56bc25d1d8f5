/*
 * Shows discovered devices in a RecyclerView, where ListAdapter diffs each submitted list through
 * DiscoveredDevicesDiffUtilCallback, onCreateViewHolder inflates one row binding per holder, and
 * onBindViewHolder fills that row's icon and name from the item's device.
 */
package com.alvavia.unifihome.ui.device.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.databinding.ViewDiscoveredDeviceBinding

class DiscoveredDevicesAdapter : ListAdapter<ReadyForSetupDevice, DiscoveredDevicesAdapter.ViewHolder>(DiscoveredDevicesDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds it to the parent on
        // its own.
        val binding = ViewDiscoveredDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = getItem(position).device
        with(holder.binding) {
            ivDiscoveredDeviceImage.setImageResource(device.platform().largeIcon)
            tvDiscoveredDeviceName.text = device.friendlyName()
        }
    }

    /**
     * Keeps the binding so that each rebind reuses the views it already found.
     */
    class ViewHolder(val binding: ViewDiscoveredDeviceBinding): RecyclerView.ViewHolder(binding.root)
}
