/*
 * Base adapter for device lists that shows each element in a DeviceItemView and sorts a raw list
 * before handing it to the segmented list logic. Subclasses supply bindDevice and may supply a
 * comparator; update sorts with it when one is given and otherwise keeps the caller's order. Only
 * one segment head is produced, and it groups the items that isOtherDevice accepts under the
 * other-devices header.
 */
package com.alvavia.unifihome.adapter.segmented

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.cyritro.sweetblue.BleDevice
import com.alvavia.unifihome.R
import com.alvavia.unifihome.adapter.segmented.SegmentElement.SegmentHead
import com.alvavia.unifihome.adapter.segmented.SegmentedListViewHolder.SegmentItemViewHolder
import com.alvavia.unifihome.network.DeviceType
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.util.PlatformHelper
import com.alvavia.unifihome.view.DeviceItemView

abstract class DeviceListAdapter<T : Any>(
    deviceDiff: DiffUtil.ItemCallback<T>
) : SegmentedListAdapter<T>(deviceDiff) {

    var onDeviceClick: ((T) -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup): SegmentItemViewHolder {
        val view = DeviceItemView(parent.context)

        return SegmentItemViewHolder(view)
    }

    override fun bindItemViewHolder(holder: SegmentItemViewHolder, item: T) {
        val view = holder.view as DeviceItemView

        bindDevice(view, item)

        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows. While onDeviceClick is null, a click does nothing.
        holder.view.setOnClickListener {
            onDeviceClick?.invoke(item)
        }
    }

    override fun getOrderedSegmentHeads(items: List<T>): List<SegmentHead<T>> {
        val segments = mutableListOf<SegmentHead<T>>()

        segments += SegmentHead(R.string.header_other_devices, Companion::isOtherDevice)

        return segments
    }

    abstract fun bindDevice(itemView: DeviceItemView, device: T)

    protected open fun comparator(): Comparator<T>? = null

    fun update(unsortedList: List<T>) {
        val list = comparator()?.let(unsortedList::sortedWith) ?: unsortedList
        updateSegmentedList(list)
    }

    companion object {

        /**
         * Any item that is neither a UbntDevice nor a BleDevice falls back to Platform.UNKNOWN.
         */
        private fun <T> getPlatform(item: T): Platform {
            return when (item) {
                is UbntDevice -> item.platform()
                is BleDevice -> PlatformHelper.platformByBleDevice(item)
                else -> Platform.UNKNOWN
            }
        }

        private fun <T> isRouterDevice(item: T): Boolean {
            return when (PlatformHelper.deviceTypeByPlatform(getPlatform(item))) {
                DeviceType.ROUTER, DeviceType.EXTENDER -> true
                DeviceType.UNKNOWN -> false
            }
        }

        /**
         * Returns true for every item whose device type is not ROUTER or EXTENDER.
         */
        fun <T> isOtherDevice(item: T): Boolean {
            return !isRouterDevice(item)
        }
    }

}
