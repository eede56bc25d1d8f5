/*
 * Diff callback that lets a list adapter match BLE device rows between updates.
 */
package com.alvavia.unifihome.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.cyritro.sweetblue.BleDevice

/**
 * BLE devices are the same row when their MAC addresses match; the row is redrawn when the
 * advertised name changes.
 */
class BleDeviceDiff : DiffUtil.ItemCallback<BleDevice>() {

    override fun areItemsTheSame(oldItem: BleDevice, newItem: BleDevice): Boolean =
        oldItem.macAddress == newItem.macAddress

    /**
     * Repeats the MAC check, so contents count as equal only for the same device.
     */
    override fun areContentsTheSame(oldItem: BleDevice, newItem: BleDevice): Boolean =
        oldItem.macAddress == newItem.macAddress && oldItem.name_normalized == newItem.name_normalized
}
