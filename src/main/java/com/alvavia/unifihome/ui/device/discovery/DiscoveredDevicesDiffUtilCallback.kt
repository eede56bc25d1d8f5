/*
 * Tells the adapter's diffing which discovered devices match: rows are the same device when their
 * MAC addresses match ignoring case, and unchanged when platform and friendly name are equal.
 */
package com.alvavia.unifihome.ui.device.discovery

import androidx.recyclerview.widget.DiffUtil
import java.util.Locale

class DiscoveredDevicesDiffUtilCallback : DiffUtil.ItemCallback<ReadyForSetupDevice>() {

    /**
     * Locale.ENGLISH keeps the lowercasing the same whatever the phone's locale.
     */
    override fun areItemsTheSame(oldItem: ReadyForSetupDevice, newItem: ReadyForSetupDevice)
            = oldItem.device.macAddress().lowercase(Locale.ENGLISH) == newItem.device.macAddress().lowercase(Locale.ENGLISH)

    override fun areContentsTheSame(oldItem: ReadyForSetupDevice, newItem: ReadyForSetupDevice)
            = oldItem.device.platform() == newItem.device.platform() && oldItem.device.friendlyName() == newItem.device.friendlyName()

}
