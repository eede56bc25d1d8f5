/*
 * Adapts a mixed list of rows (an internet-pause switch, profiles with an add-profile row,
 * devices, Ethernet ports and clients, mesh nodes and an empty-state row) for a RecyclerView. Each
 * Item subclass maps to one view type, which picks the view holder to inflate, and each row
 * carries a RoundedViewHolder.Style that is passed to the holder on bind and read by the divider
 * decoration callback. Clicks from holders are forwarded to the single Listener given at
 * construction. The list is submitted through ListAdapter, whose background diffing uses the
 * companion's item callback.
 */
package com.alvavia.unifihome.ui.devices.type.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.alvavia.unifihome.databinding.ListItemDevicesAddProfileBinding
import com.alvavia.unifihome.databinding.ListItemDevicesDeviceBinding
import com.alvavia.unifihome.databinding.ListItemDevicesInternetPauseBinding
import com.alvavia.unifihome.databinding.ListItemDevicesNoDevicesBinding
import com.alvavia.unifihome.databinding.ListItemDevicesNodeBinding
import com.alvavia.unifihome.databinding.ListItemDevicesProfileBinding
import com.alvavia.unifihome.network.pojo.PojoClientInfo
import com.alvavia.unifihome.network.pojo.PojoPeer
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.viewholders.AddProfileViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.viewholders.DeviceViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.viewholders.InternetPauseViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.viewholders.NoDevicesViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.viewholders.NodeViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.viewholders.ProfileViewHolder

/**
 * The listener is shared by every holder created here; Node and NoDevices rows get no callback.
 */
class DevicesAdapter(private val listener: Listener) : ListAdapter<DevicesAdapter.Item, RoundedViewHolder<DevicesAdapter.Item>>(diffUtil), DividerItemDecoration.Callback {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundedViewHolder<Item> {
        val inflater = LayoutInflater.from(parent.context)

        // Each branch must return the holder for the view type that getItemViewType produces, so
        // the two mappings have to be changed together.
        val itemVH: RoundedViewHolder<Item> = when (viewType) {
            VIEW_TYPE_INTERNET_PAUSE -> {
                InternetPauseViewHolder(
                        ListItemDevicesInternetPauseBinding.inflate(inflater, parent, false),
                        { listener.onInternetPauseClick(it) }
                )
            }
            VIEW_TYPE_ADD_PROFILE -> {
                AddProfileViewHolder(
                        ListItemDevicesAddProfileBinding.inflate(inflater, parent, false),
                        { listener.onAddProfileClick() }
                )
            }
            // Gets the whole listener, which works because Listener extends
            // ProfileViewHolder.Listener.
            VIEW_TYPE_PROFILE -> {
                ProfileViewHolder.create(
                        ListItemDevicesProfileBinding.inflate(inflater, parent, false),
                        listener
                )
            }
            // This holder is also created for EthernetPort and EthernetClient rows, because
            // getItemViewType maps all three to VIEW_TYPE_DEVICE.
            VIEW_TYPE_DEVICE -> {
                DeviceViewHolder.create(
                        ListItemDevicesDeviceBinding.inflate(inflater, parent, false),
                        { listener.onDeviceClick(it) }
                )
            }
            VIEW_TYPE_NODE -> {
                NodeViewHolder(
                        ListItemDevicesNodeBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_TYPE_NO_DEVICES -> {
                NoDevicesViewHolder(
                        ListItemDevicesNoDevicesBinding.inflate(inflater, parent, false)
                )
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }

        return itemVH
    }

    override fun onBindViewHolder(holder: RoundedViewHolder<Item>, position: Int) {
        val item = getItem(position)
        // The row's style is passed alongside the item so a recycled holder is reshaped for its
        // new position.
        holder.bind(item, item.style)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is Item.InternetPause -> VIEW_TYPE_INTERNET_PAUSE
            is Item.AddProfile -> VIEW_TYPE_ADD_PROFILE
            is Item.Profile -> VIEW_TYPE_PROFILE
            is Item.Node -> VIEW_TYPE_NODE
            is Item.Device, is Item.EthernetPort, is Item.EthernetClient -> VIEW_TYPE_DEVICE
            is Item.NoDevices -> VIEW_TYPE_NO_DEVICES
            else -> throw IllegalArgumentException("Unknown data type: $item")
        }

    }

    /**
     * Asks for extra space above a row that starts a rounded group (TOP or SINGLE), but not at the
     * list start and not after a NONE-style row. For example, a Device with TOP after an
     * AddProfile with BOTTOM returns true, while the same Device after a Node returns false.
     */
    override fun shouldAddOffset(position: Int): Boolean {
        if (position == 0) return false
        val item = getItem(position)
        if (item.style != RoundedViewHolder.Style.TOP && item.style != RoundedViewHolder.Style.SINGLE) return false
        val previousItem = getItem(position - 1)
        return previousItem.style != RoundedViewHolder.Style.NONE
    }

    /**
     * Row models for the list; the style says where the row sits in a rounded group.
     */
    sealed class Item() {
        abstract val style: RoundedViewHolder.Style

        class InternetPause(paused: Boolean) : ItemWithData<Boolean>(paused) {
            override val style = RoundedViewHolder.Style.SINGLE
        }

        class AddProfile(hasGroups: Boolean) : ItemWithData<Boolean>(hasGroups) {
            /**
             * With profiles listed above it the row closes their group as BOTTOM; otherwise it
             * stands alone as SINGLE.
             */
            override val style = if (hasGroups) RoundedViewHolder.Style.BOTTOM else RoundedViewHolder.Style.SINGLE
        }

        /**
         * Unlike the fixed-style rows, profile, device, port and client rows take their style from
         * the caller that builds the list.
         */
        class Profile(
                profile: com.alvavia.unifihome.network.json.Profile,
                override val style: RoundedViewHolder.Style
        ) : ItemWithData<com.alvavia.unifihome.network.json.Profile>(profile)

        class Device(
                clientInfo: PojoClientInfo,
                override val style: RoundedViewHolder.Style
        ) : ItemWithData<PojoClientInfo>(clientInfo)

        class Node(node: PojoPeer) : ItemWithData<PojoPeer>(node) {
            /**
             * NONE style means the row is outside any rounded group, so a group that follows it
             * gets no extra offset.
             */
            override val style = RoundedViewHolder.Style.NONE
        }

        class EthernetPort(
                ethernetPort: com.alvavia.unifihome.data.router.model.EthernetPort,
                override val style: RoundedViewHolder.Style
        ) : ItemWithData<com.alvavia.unifihome.data.router.model.EthernetPort>(ethernetPort)

        class EthernetClient(
                clientInfo: PojoClientInfo,
                override val style: RoundedViewHolder.Style,
                val portNumber: Int,
                val isSingleItem: Boolean
        ) : ItemWithData<PojoClientInfo>(clientInfo)

        /**
         * A singleton, so identity and contents checks only need a type test.
         */
        object NoDevices : Item() {
            override val style = RoundedViewHolder.Style.NONE
        }

        /**
         * Holds the row's payload; its equals decides content equality in the diff callback.
         */
        abstract class ItemWithData<T>(val data: T) : Item()
    }

    /**
     * Single sink for row actions; profile actions come from the inherited
     * ProfileViewHolder.Listener.
     */
    interface Listener : ProfileViewHolder.Listener {
        fun onInternetPauseClick(newValue: Boolean)

        fun onAddProfileClick()

        fun onDeviceClick(device: PojoClientInfo)
    }

    companion object {
        private const val VIEW_TYPE_INTERNET_PAUSE = 0
        private const val VIEW_TYPE_ADD_PROFILE = 1
        private const val VIEW_TYPE_PROFILE = 2
        private const val VIEW_TYPE_DEVICE = 3
        private const val VIEW_TYPE_NODE = 4
        /**
         * View type values only need to be distinct from each other.
         */
        private const val VIEW_TYPE_NO_DEVICES = 99

        /**
         * Row identity comes from a stable key per kind: profile id, MAC address for devices,
         * clients and nodes, port number for ports; the pause and add-profile rows match any row
         * of the same kind.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return when (oldItem) {
                    is Item.InternetPause -> newItem is Item.InternetPause
                    is Item.AddProfile -> newItem is Item.AddProfile
                    is Item.Profile -> {
                        newItem is Item.Profile && newItem.data.id() == oldItem.data.id()
                    }
                    is Item.Device -> {
                        newItem is Item.Device && oldItem.data.macAddress() == newItem.data.macAddress()
                    }
                    is Item.Node -> {
                        newItem is Item.Node && oldItem.data.macAddress == newItem.data.macAddress
                    }
                    is Item.EthernetPort -> {
                        newItem is Item.EthernetPort && newItem.data.number == oldItem.data.number
                    }
                    is Item.EthernetClient -> {
                        // Client MAC addresses match ignoring case, while Device rows compare MACs
                        // exactly.
                        newItem is Item.EthernetClient && newItem.data.macAddress().equals(oldItem.data.macAddress(), ignoreCase = true)
                    }
                    is Item.NoDevices -> newItem is Item.NoDevices
                    else -> throw IllegalArgumentException("Unexpected type $oldItem")
                }
            }

            // Apart from profiles, contents are compared through the payload's equals. A change in
            // a row's style alone also triggers a rebind.
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Checked first, so the same payload moving from TOP to MIDDLE, for example, still
                // counts as changed.
                if (oldItem.style != newItem.style) return false
                return when (oldItem) {
                    is Item.InternetPause -> newItem is Item.InternetPause && oldItem.data == newItem.data
                    is Item.AddProfile -> newItem is Item.AddProfile && oldItem.data == newItem.data
                    is Item.Profile -> false // profiles are always reported as changed
                    is Item.Device -> newItem is Item.Device && oldItem.data == newItem.data
                    is Item.Node -> newItem is Item.Node && oldItem.data == newItem.data
                    is Item.EthernetPort -> newItem is Item.EthernetPort && oldItem.data == newItem.data
                    is Item.EthernetClient -> newItem is Item.EthernetClient && oldItem.data == newItem.data
                    is Item.NoDevices -> newItem is Item.NoDevices
                    else -> throw IllegalArgumentException("Unexpected type $oldItem")
                }
            }
        }
    }

}
