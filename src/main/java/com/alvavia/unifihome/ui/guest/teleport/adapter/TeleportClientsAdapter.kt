/*
 * Feeds a list of RtClient into rows through ListAdapter, creating one TeleportClientViewHolder
 * per row with the shared click callback. The diff matches rows by id and compares their contents
 * by equality, so a client whose data changed is rebound in the same holder, which lets that
 * holder animate its rate. When a row detaches, its running animation is stopped.
 */
package com.alvavia.unifihome.ui.guest.teleport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.alvavia.unifihome.databinding.ListItemTeleportClientBinding
import com.alvavia.unifihome.network.json.RtClient

class TeleportClientsAdapter(
    private val onClick: (RtClient) -> Unit,
) : ListAdapter<RtClient, TeleportClientViewHolder>(diff) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = TeleportClientViewHolder(
        ListItemTeleportClientBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), onClick
    )

    override fun onBindViewHolder(
        holder: TeleportClientViewHolder,
        position: Int
    ) = holder.bind(getItem(position))

    override fun onViewDetachedFromWindow(holder: TeleportClientViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the rate animator so it no longer updates a row that is off screen.
        holder.cancelThroughputAnimation()
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<RtClient>() {
            // Id equality keeps the same holder for a client whose data changed.
            override fun areItemsTheSame(oldItem: RtClient, newItem: RtClient) =
                oldItem.id == newItem.id

            // Full equality, so any changed field triggers a rebind.
            override fun areContentsTheSame(oldItem: RtClient, newItem: RtClient) =
                oldItem == newItem
        }
    }
}
