/*
 * Holds the DFS hint row; it has no data, so the adapter binds nothing to it.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel

import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.databinding.ViewSelectableChannelDfsHintBinding

class DFSHintViewHolder(
    binding: ViewSelectableChannelDfsHintBinding
) : RecyclerView.ViewHolder(binding.root)
