/*
 * Diff callback for UbntDevice rows of any subtype, matched by MAC.
 */
package com.alvavia.unifihome.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.alvavia.unifihome.network.UbntDevice

/**
 * Devices are the same row when their MAC addresses match, and unchanged when every field is
 * equal (UbntDevice.equals compares them all, uptime and online state included).
 */
class UbntDeviceDiff<T : UbntDevice> : DiffUtil.ItemCallback<T>() {

    /**
     * A device whose MAC changes is treated as one removed row and one added row.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.macAddress() == newItem.macAddress()

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
