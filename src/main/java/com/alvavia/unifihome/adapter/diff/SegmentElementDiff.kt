/*
 * Adapts a per-item DiffUtil callback so it can compare the mixed header and item rows of a
 * segmented list. Headers match on their header value alone, items go to the wrapped callback, and
 * a header is never matched with an item.
 */
package com.alvavia.unifihome.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.alvavia.unifihome.adapter.segmented.SegmentElement
import com.alvavia.unifihome.adapter.segmented.SegmentElement.SegmentHead
import com.alvavia.unifihome.adapter.segmented.SegmentElement.SegmentItem

class SegmentElementDiff<T : Any>(
    private val itemDiff: DiffUtil.ItemCallback<T>
) : DiffUtil.ItemCallback<SegmentElement<T>>() {

    override fun areItemsTheSame(oldItem: SegmentElement<T>, newItem: SegmentElement<T>): Boolean {
        return when {
            // The itemBelongs function is ignored, so two heads with equal header values count as
            // the same row even when built with different lambdas.
            oldItem is SegmentHead<T> && newItem is SegmentHead<T> -> oldItem.header == newItem.header
            oldItem is SegmentItem<T> && newItem is SegmentItem<T> -> itemDiff.areItemsTheSame(oldItem.item, newItem.item)
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: SegmentElement<T>, newItem: SegmentElement<T>): Boolean {
        return when {
            oldItem is SegmentHead<T> && newItem is SegmentHead<T> -> oldItem.header == newItem.header
            oldItem is SegmentItem<T> && newItem is SegmentItem<T> -> itemDiff.areContentsTheSame(oldItem.item, newItem.item)
            else -> false
        }
    }

}
