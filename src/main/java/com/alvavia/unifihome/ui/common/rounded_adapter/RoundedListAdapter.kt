/*
 * Binds each item with a Style taken from its position, so the rows draw as one rounded group.
 */
package com.alvavia.unifihome.ui.common.rounded_adapter

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class RoundedListAdapter<T, VH: RoundedViewHolder<T>> : ListAdapter<T, VH> {
    constructor(diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback)

    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), getStyle(position))
    }

    /**
     * The single-item check must come before the position 0 check. With three items, positions 0,
     * 1 and 2 get TOP, MIDDLE and BOTTOM, and a lone item gets SINGLE.
     */
    private fun getStyle(position: Int) = when {
        position == 0 && itemCount == 1 -> RoundedViewHolder.Style.SINGLE
        position == 0 -> RoundedViewHolder.Style.TOP
        position == itemCount - 1 -> RoundedViewHolder.Style.BOTTOM
        else -> RoundedViewHolder.Style.MIDDLE
    }
}
