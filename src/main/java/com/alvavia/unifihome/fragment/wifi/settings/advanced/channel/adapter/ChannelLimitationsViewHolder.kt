/*
 * Wraps the inflated channel-limitations footer layout for the list; nothing is bound to it, so it
 * shows the layout as inflated.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter

import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.databinding.ListItemFooterChannelLimitationsBinding

class ChannelLimitationsViewHolder(binding: ListItemFooterChannelLimitationsBinding) :
    RecyclerView.ViewHolder(binding.root)
