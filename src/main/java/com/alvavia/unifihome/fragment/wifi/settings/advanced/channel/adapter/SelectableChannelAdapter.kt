/*
 * Shows channel rows and footer rows in a RecyclerView: getItemViewType turns each item kind into
 * an enum ordinal, onCreateViewHolder inflates the holder for that ordinal, and onBindViewHolder
 * fills only channel rows. Every channel holder gets the same listener and DFS flag, fixed for the
 * adapter's lifetime.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.databinding.ListItemFooterChannelLimitationsBinding
import com.alvavia.unifihome.databinding.ListItemFooterDfsHintBinding
import com.alvavia.unifihome.databinding.ViewSelectableChannelBinding

class SelectableChannelAdapter(
    private val listener: ChannelSelectionListener,
    private val dfsEnabled: Boolean
) : ListAdapter<SelectableChannelItem, RecyclerView.ViewHolder>(ItemDiffer) {

    /**
     * The viewType must be an ordinal produced by getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.CHANNEL.ordinal -> {
                val binding = ViewSelectableChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SelectableChannelViewHolder(binding, listener, dfsEnabled)
            }
            ViewTypes.CHANNEL_LIMITATIONS.ordinal -> {
                val binding = ListItemFooterChannelLimitationsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChannelLimitationsViewHolder(binding)
            }
            ViewTypes.DFS_HINT.ordinal -> {
                val binding = ListItemFooterDfsHintBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DFSHintViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Footer holders are left untouched; the cast holds because getItemViewType maps every
        // Channel item to the type that creates a SelectableChannelViewHolder.
        when (item) {
            is SelectableChannelItem.Channel -> (holder as SelectableChannelViewHolder).bind(item)
            else -> Unit
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed interface, so a new item kind fails to compile
        // here until it gets a view type.
        return when (val item = getItem(position)) {
            is SelectableChannelItem.Channel -> ViewTypes.CHANNEL
            SelectableChannelItem.ChannelLimitations -> ViewTypes.CHANNEL_LIMITATIONS
            SelectableChannelItem.DFSHint -> ViewTypes.DFS_HINT
        }.ordinal
    }

    /**
     * Ordinals are the view-type ints (CHANNEL 0, DFS_HINT 1, CHANNEL_LIMITATIONS 2); both
     * directions read ordinal, so reordering stays consistent.
     */
    private enum class ViewTypes {
        CHANNEL,
        DFS_HINT,
        CHANNEL_LIMITATIONS,
    }

    private object ItemDiffer : DiffUtil.ItemCallback<SelectableChannelItem>() {
        override fun areItemsTheSame(oldItem: SelectableChannelItem, newItem: SelectableChannelItem): Boolean {
            // A channel row is the same item only if channel and selected both match, so toggling
            // selection is reported as removal plus insertion; footers match any instance of their
            // own kind.
            return when (oldItem) {
                is SelectableChannelItem.Channel -> {
                    when (newItem) {
                        is SelectableChannelItem.Channel -> oldItem.channel == newItem.channel &&
                                oldItem.selected == newItem.selected
                        else -> false
                    }
                }
                SelectableChannelItem.ChannelLimitations -> newItem is SelectableChannelItem.ChannelLimitations
                SelectableChannelItem.DFSHint -> newItem is SelectableChannelItem.DFSHint
            }
        }

        override fun areContentsTheSame(oldItem: SelectableChannelItem, newItem: SelectableChannelItem): Boolean {
            // Data-class equality for channels; footers are singletons, so equality is identity.
            return oldItem == newItem
        }
    }
}
