/*
 * Shows a site's devices as rounded list rows, each built from a new DeviceItemView inside an
 * UbntDeviceViewHolder that passes row clicks to onDeviceClick. Callers hand raw device lists to
 * update, which sorts them and submits the result for diffing.
 */
package com.alvavia.unifihome.ui.site.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.alvavia.unifihome.extensions.isLocal
import com.alvavia.unifihome.extensions.isOnline
import com.alvavia.unifihome.extensions.isReadyForSetup
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedListAdapter
import com.alvavia.unifihome.view.DeviceItemView

class SiteAdapter(
    val onDeviceClick: (UbntDevice) -> Unit
) : RoundedListAdapter<UbntDevice, UbntDeviceViewHolder>(diff) {
    
    companion object {
        private val diff = object : DiffUtil.ItemCallback<UbntDevice>() {
            override fun areItemsTheSame(oldItem: UbntDevice, newItem: UbntDevice): Boolean =
                oldItem.macAddress() == newItem.macAddress()

            // Matching devices are always reported as changed, so every row with the same MAC
            // address is rebound on each submitted list.
            override fun areContentsTheSame(oldItem: UbntDevice, newItem: UbntDevice): Boolean = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UbntDeviceViewHolder {
        val view = DeviceItemView(parent.context)
        return UbntDeviceViewHolder(view, onDeviceClick)
    }

    fun update(list: List<UbntDevice>) {
        // Booleans sort false before true, so negating each test puts setup-ready devices first,
        // then local ones, then online ones; ties fall back to the lowercase friendly name, so
        // "alpha" sorts before "Beta".
        submitList(list.sortedWith(compareBy(
            { !it.isReadyForSetup() },
            { !it.isLocal() },
            { !it.isOnline() },
            { it.friendlyName().lowercase() }
        )))
    }
}
