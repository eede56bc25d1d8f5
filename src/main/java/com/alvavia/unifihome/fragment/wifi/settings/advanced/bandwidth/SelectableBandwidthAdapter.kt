/*
 * Shows bandwidth choices in a RecyclerView and reports the user's picks to the
 * BandwidthSelectionListener given to the adapter. ListAdapter compares each submitted list
 * against the last one through ItemDiffer. Each view holder fills its row from one item, and row
 * and info taps go to the shared listener.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.data.router.wifi.RadioBandwidth
import com.alvavia.unifihome.databinding.ViewSelectableBandwidthBinding
import com.alvavia.unifihome.fragment.wifi.settings.advanced.BandwidthResolver
import com.alvavia.unifihome.util.ui.requireContext

class SelectableBandwidthAdapter(private val listener: BandwidthSelectionListener) :
    ListAdapter<SelectableBandwidthAdapter.SelectableBandwidthItem, SelectableBandwidthAdapter.SelectableBandwidthViewHolder>(
        ItemDiffer
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableBandwidthAdapter.SelectableBandwidthViewHolder {
        val binding = ViewSelectableBandwidthBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder gets the same listener instance that the adapter was built with.
        return SelectableBandwidthViewHolder(binding, listener)
    }

    override fun onBindViewHolder(
        holder: SelectableBandwidthAdapter.SelectableBandwidthViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }


    data class SelectableBandwidthItem(
        val bandKey: String,
        val bandwidth: RadioBandwidth,
        val selected: Boolean,
        val disabled: Boolean
    )

    class SelectableBandwidthViewHolder(
        private val binding: ViewSelectableBandwidthBinding,
        private val listener: BandwidthSelectionListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectableBandwidthItem) {
            // The click listener is replaced on every bind, so a recycled row always reports the
            // item it currently shows. Disabled rows keep a listener but ignore the tap.
            binding.root.setOnClickListener {
                if (!item.disabled) {
                    listener.onBandwidthSelected(item.bandKey, item.bandwidth)
                }
            }
            binding.bandwidth.isEnabled = !item.disabled
            // The info button is shown only for disabled items. GONE hides it without leaving
            // empty space.
            binding.info.visibility = if (item.disabled) View.VISIBLE else View.GONE
            binding.info.setOnClickListener {
                listener.onBandwidthInfoClicked()
            }
            binding.selection.isEnabled = !item.disabled
            // The check state is set only from item.selected. The row tap just notifies the
            // listener, so the mark moves once a new list is submitted.
            binding.selection.isChecked = item.selected
            binding.bandwidth.text =
                BandwidthResolver.resolve(
                    context = requireContext(),
                    bandwidth = item.bandwidth.bandwidth,
                    frequency = item.bandwidth.frequency
                )
        }
    }

    private object ItemDiffer : DiffUtil.ItemCallback<SelectableBandwidthItem>() {

        override fun areItemsTheSame(
            oldItem: SelectableBandwidthItem,
            newItem: SelectableBandwidthItem
        ): Boolean {
            // Identity includes selected, so an item that changes from unselected to selected
            // counts as a different item. DiffUtil then treats it as a removal plus an insertion
            // rather than a content change.
            return oldItem.bandwidth == newItem.bandwidth && oldItem.selected == newItem.selected
        }

        override fun areContentsTheSame(
            oldItem: SelectableBandwidthItem,
            newItem: SelectableBandwidthItem
        ): Boolean {
            // Data-class equality compares all four fields, bandKey and disabled included.
            return oldItem == newItem
        }
    }
}
