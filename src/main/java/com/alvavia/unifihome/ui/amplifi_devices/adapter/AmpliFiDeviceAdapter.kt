/*
 * Builds device rows for the view model's Device items and tells DiffUtil when two rows are the
 * same device and when a row must be rebound. Each holder it creates gets the click callback
 * passed to the adapter. RoundedListAdapter chooses the rounded background for each row.
 */
package com.alvavia.unifihome.ui.amplifi_devices.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.alvavia.unifihome.databinding.ListItemAmpliFiDeviceBinding
import com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel
import com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel.Device
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedListAdapter

class AmpliFiDeviceAdapter(
        private val onClick: (
                AmplifiDevicesFragmentViewModel.Device) -> Unit
) : RoundedListAdapter<AmplifiDevicesFragmentViewModel.Device, AmplifiDeviceViewHolder>(diffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmplifiDeviceViewHolder {
        val binding = ListItemAmpliFiDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

        return AmplifiDeviceViewHolder(
                binding,
                onClick
        )
    }

    companion object {
        /**
         * Two items are the same only when they are the same Device subclass with equal
         * macAddress, so a Peer and an Iot that share a MAC count as different rows.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Device>() {
            override fun areItemsTheSame(
                    oldItem: Device,
                    newItem: Device
            ): Boolean = oldItem::class.java == newItem::class.java && oldItem.macAddress == newItem.macAddress

            // Contents match when online state is equal and the wrapped peer or iot objects are
            // equal. If one item is a Peer and the other an Iot, the result is false, which forces
            // a rebind.
            override fun areContentsTheSame(
                    oldItem: Device,
                    newItem: Device
            ): Boolean = oldItem.isOnline == newItem.isOnline &&
                    (if (oldItem is Device.Peer && newItem is Device.Peer) {
                        oldItem.peer == newItem.peer
                    } else if (oldItem is Device.Iot && newItem is Device.Iot) {
                        oldItem.iot == newItem.iot
                    } else false)
        }
    }

}
