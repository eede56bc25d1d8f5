/*
 * Turns a flat list of T into header and item rows for a RecyclerView. Subclasses supply the
 * ordered heads, create and bind item views, then call updateSegmentedList, which groups the items
 * under their heads and submits the result. Each element's view type picks the holder, and binding
 * relies on the holder kind and the element kind matching.
 */
package com.alvavia.unifihome.adapter.segmented

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.alvavia.unifihome.R
import com.alvavia.unifihome.adapter.diff.SegmentElementDiff

abstract class SegmentedListAdapter<T : Any>(
    itemDiff: DiffUtil.ItemCallback<T>
) : ListAdapter<SegmentElement<T>, SegmentedListViewHolder>(SegmentElementDiff(itemDiff)) {

    abstract fun createItemViewHolder(parent: ViewGroup): SegmentedListViewHolder.SegmentItemViewHolder

    abstract fun bindItemViewHolder(holder: SegmentedListViewHolder.SegmentItemViewHolder, item: T)

    abstract fun getOrderedSegmentHeads(items: List<T>): List<SegmentElement.SegmentHead<T>>

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentedListViewHolder =
        when (viewType) {
            SEGMENT_HEAD -> createHeadViewHolder(parent)
            SEGMENT_ITEM -> createItemViewHolder(parent)
            else -> throw IllegalStateException()
        }

    private fun createHeadViewHolder(parent: ViewGroup): SegmentedListViewHolder.SegmentHeadViewHolder {
        // The cast needs the root of view_item_header to be a TextView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_header, parent, false) as TextView
        return SegmentedListViewHolder.SegmentHeadViewHolder(view)
    }

    override fun onBindViewHolder(holder: SegmentedListViewHolder, position: Int) {
        when (holder) {
            is SegmentedListViewHolder.SegmentHeadViewHolder ->
                bindHeadViewHolder(holder, getItem(position).head())
            is SegmentedListViewHolder.SegmentItemViewHolder -> bindItemViewHolder(holder, getItem(position).item())
        }
    }

    private fun bindHeadViewHolder(holder: SegmentedListViewHolder.SegmentHeadViewHolder, head: Int) {
        holder.textView.setText(head)
    }

    /**
     * Throws ClassCastException if the element is not a head; onBindViewHolder calls it only for
     * head holders.
     */
    private fun SegmentElement<T>.head(): Int = (this as SegmentElement.SegmentHead<T>).header

    private fun SegmentElement<T>.item(): T = (this as SegmentElement.SegmentItem<T>).item

    /**
     * Heads keep the order given by getOrderedSegmentHeads. An item goes under the first head
     * whose itemBelongs accepts it. An item that matches no head gets index -1 and lands at
     * position 0.
     */
    protected fun updateSegmentedList(list: List<T>) {
        val newList = ArrayList<SegmentElement<T>>()
        // Only heads that have at least one matching item are shown
        getOrderedSegmentHeads(list).forEach { header ->
            if (list.any { header.itemBelongs(it) }) {
                newList.add(header)
            }
        }
        // Items are inserted right after their head in reverse order, so they keep the original order
        list.asReversed().forEach { item ->
            val headerIndex = newList.indexOfFirst { it is SegmentElement.SegmentHead<T> && it.itemBelongs(item) }
            // E.g. items [a, b] under head H: b is added at 1, giving [H, b], then a is added at
            // 1, giving [H, a, b].
            newList.add(headerIndex + 1, SegmentElement.SegmentItem(item))
        }
        submitList(newList)
    }

    companion object {
        private const val SEGMENT_HEAD = 0
        private const val SEGMENT_ITEM = 1
    }
}
