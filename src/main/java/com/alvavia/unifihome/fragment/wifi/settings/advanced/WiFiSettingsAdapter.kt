/*
 * Shows the Wi-Fi setting items in a RecyclerView, with one layout per item kind. getItemViewType
 * maps each item to a ViewTypes ordinal, and onCreateViewHolder inflates the binding and holder
 * that match that ordinal. onBindViewHolder then casts the holder back by item type, so these
 * three when blocks must stay in step. Holders get the listeners and platform when they are
 * created, so user input leaves through those listeners rather than through the adapter.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.alvavia.unifihome.databinding.ViewWifiSettingDfsBinding
import com.alvavia.unifihome.databinding.ViewWifiSettingRadioBinding
import com.alvavia.unifihome.network.Platform

class WiFiSettingsAdapter(
    private val radioSettingListener: RadioSettingListener,
    private val dfsSettingListener: DFSSettingListener,
    private val platform: Platform?
) : ListAdapter<WiFiSettingItem, ViewHolder>(ItemDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ViewTypes.DFS_SETTING.ordinal -> {
                val dfsBinding = ViewWifiSettingDfsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DFSSettingViewHolder(dfsBinding, dfsSettingListener)
            }
            ViewTypes.RADIO_SETTING.ordinal -> {
                val radioBinding = ViewWifiSettingRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RadioSettingViewHolder(radioBinding, platform, radioSettingListener)
            }
            else -> throw IllegalArgumentException("Unknown view type ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast relies on getItemViewType having chosen the holder for this same item type; a
        // mismatch would throw ClassCastException.
        when (val item = getItem(position)) {
            is WiFiSettingItem.Radio -> (holder as RadioSettingViewHolder).bind(item)
            is WiFiSettingItem.AllowDFS -> (holder as DFSSettingViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is WiFiSettingItem.AllowDFS -> ViewTypes.DFS_SETTING.ordinal
        is WiFiSettingItem.Radio -> ViewTypes.RADIO_SETTING.ordinal
    }

    private object ItemDiffer : DiffUtil.ItemCallback<WiFiSettingItem>() {
        /**
         * Radio rows are matched by band key, so an edited copy of the same band updates its row
         * in place; any two AllowDFS items count as the same row.
         */
        override fun areItemsTheSame(oldItem: WiFiSettingItem, newItem: WiFiSettingItem): Boolean = when (oldItem) {
            is WiFiSettingItem.Radio -> newItem is WiFiSettingItem.Radio && oldItem.original.bandKey == newItem.original.bandKey
            is WiFiSettingItem.AllowDFS -> newItem is WiFiSettingItem.AllowDFS
        }

        /**
         * Data class equality covers every constructor field, including the edited values and
         * settingChanged, so any edit rebinds the row; the lazy channel lists take no part in it.
         */
        override fun areContentsTheSame(oldItem: WiFiSettingItem, newItem: WiFiSettingItem): Boolean = oldItem == newItem

    }

    /**
     * Ordinals serve as view type ids, so each entry's position here is the id shared by
     * getItemViewType and onCreateViewHolder.
     */
    private enum class ViewTypes {
        DFS_SETTING, RADIO_SETTING
    }
}
