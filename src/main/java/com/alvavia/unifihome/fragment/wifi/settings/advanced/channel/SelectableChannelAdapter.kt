/*
 * Shows channel rows and a DFS hint row from lists submitted to the ListAdapter, which compares
 * each new list with the old one through ItemDiffer. getItemViewType turns each item into an enum
 * ordinal, and onCreateViewHolder inflates the matching layout from that ordinal. The listener and
 * the dfsEnabled flag given at construction are passed to every channel holder.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.databinding.ViewSelectableChannelBinding
import com.alvavia.unifihome.databinding.ViewSelectableChannelDfsHintBinding

class SelectableChannelAdapter
(
    private val listener: ChannelSelectionListener,
    private val dfsEnabled: Boolean
) : ListAdapter<SelectableChannelItem, RecyclerView.ViewHolder>(ItemDiffer) {

    // The ordinals of these values serve as view type ints; getItemViewType and onCreateViewHolder
    // both use ordinal, so they stay in step.
    private enum class ViewTypes {
        CHANNEL, DFS_HINT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.CHANNEL.ordinal -> {
                val binding = ViewSelectableChannelBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SelectableChannelViewHolder(binding, listener, dfsEnabled)
            }
            ViewTypes.DFS_HINT.ordinal -> {
                val binding = ViewSelectableChannelDfsHintBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                DFSHintViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    // The cast holds because Channel items get the CHANNEL type, which onCreateViewHolder builds
    // as a SelectableChannelViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (val item = getItem(position)) {
        is SelectableChannelItem.Channel -> (holder as SelectableChannelViewHolder).bind(item)
        is SelectableChannelItem.DFSHint -> Unit
    }

    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is SelectableChannelItem.Channel -> ViewTypes.CHANNEL
        is SelectableChannelItem.DFSHint -> ViewTypes.DFS_HINT
    }.ordinal

    private object ItemDiffer : DiffUtil.ItemCallback<SelectableChannelItem>() {

        /**
         * Identity includes the selected flag, so a channel whose selection changes counts as a
         * different item; any two hints count as the same item.
         */
        override fun areItemsTheSame(oldItem: SelectableChannelItem, newItem: SelectableChannelItem): Boolean {
            return when (oldItem) {
                is SelectableChannelItem.Channel -> newItem is SelectableChannelItem.Channel && oldItem.channel == newItem.channel && oldItem.selected == newItem.selected
                is SelectableChannelItem.DFSHint -> newItem is SelectableChannelItem.DFSHint
            }
        }

        /**
         * Data class equality compares every Channel field, so a change in bandKey or disabled
         * rebinds the row.
         */
        override fun areContentsTheSame(oldItem: SelectableChannelItem, newItem: SelectableChannelItem): Boolean = oldItem == newItem
    }
}
