/*
 * Shows mesh connection items in a RecyclerView, each row with a name and a checkbox. ItemDiffer
 * decides which rows changed when a new list is submitted. Each view holder is given the listener,
 * so a tap on a row sends that row's type back to it.
 */
package com.alvavia.unifihome.fragment.extender

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.databinding.ViewSelectableConnectionBinding

class SelectableMeshConnectionAdapter(
    private val listener: MeshConnectionSelectionListener
)
    : ListAdapter<MeshConnectionItem, SelectableMeshConnectionAdapter.SelectableMeshViewHolder>(
    ItemDiffer
) {

    private object ItemDiffer : DiffUtil.ItemCallback<MeshConnectionItem>() {
        /**
         * An item's identity depends on both its name and its selected flag. If an item's
         * selection flips, the differ sees it as a different item, so that row is removed and
         * inserted again rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: MeshConnectionItem, newItem: MeshConnectionItem): Boolean {
            return oldItem.name == newItem.name && oldItem.selected == newItem.selected
        }

        override fun areContentsTheSame(oldItem: MeshConnectionItem, newItem: MeshConnectionItem): Boolean {
            // The data-class equals compares type, name and selected.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableMeshViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewSelectableConnectionBinding.inflate(layoutInflater, parent,false)
        return SelectableMeshViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SelectableMeshViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class SelectableMeshViewHolder(
        private val binding: ViewSelectableConnectionBinding,
        private val listener: MeshConnectionSelectionListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MeshConnectionItem) {
            // The click listener is set again on every bind because view holders are reused, so
            // each tap reports the type of the item currently bound.
            binding.root.setOnClickListener {
                listener.onConnectionSelected(item.type)
            }

            binding.selection.isChecked = item.selected
            // The checkbox is always enabled; its checked state follows item.selected.
            binding.selection.isEnabled = true

            binding.text.text = item.name
        }
    }

}
