/*
 * Wraps the inflated DFS hint footer layout; no data is bound to it, so the layout shows as
 * inflated.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter

import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.databinding.ListItemFooterDfsHintBinding

class DFSHintViewHolder(binding: ListItemFooterDfsHintBinding) : RecyclerView.ViewHolder(binding.root)
