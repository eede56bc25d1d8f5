/*
 * Shows a list of SpeedTest results in a RecyclerView: each submitted list is diffed against the
 * previous one, each row inflates its own ListItemSpeedTestBinding, and binding passes the item at
 * that position to SpeedTestViewHolder.
 */
package com.alvavia.unifihome.ui.status.traffic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.alvavia.unifihome.databinding.ListItemSpeedTestBinding
import com.alvavia.unifihome.network.json.SpeedTest

class SpeedTestAdapter : ListAdapter<SpeedTest, SpeedTestViewHolder>(diff) {

    companion object {

        /**
         * Rows with equal mId count as the same result; if such a pair differs by equals, the row
         * is rebound in place rather than removed and inserted.
         */
        private val diff = object : DiffUtil.ItemCallback<SpeedTest>() {

            override fun areItemsTheSame(oldItem: SpeedTest, newItem: SpeedTest): Boolean = oldItem.mId == newItem.mId

            override fun areContentsTheSame(oldItem: SpeedTest, newItem: SpeedTest): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedTestViewHolder =
        SpeedTestViewHolder(
            ListItemSpeedTestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: SpeedTestViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
