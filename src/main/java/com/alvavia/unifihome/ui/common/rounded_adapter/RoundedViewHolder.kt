/*
 * Base holder that picks a row background drawable from a Style. Subclasses that override bind
 * must call super, which sets the background before they fill their own views.
 */
package com.alvavia.unifihome.ui.common.rounded_adapter

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.R

abstract class RoundedViewHolder<T>(view: View): RecyclerView.ViewHolder(view) {
    @CallSuper
    open fun bind(item: T, style: Style) = setBackground(itemView, style)

    protected fun setBackground(rootView: View, style: Style) {
        rootView.setBackgroundResource(getBackgroundResource(style))
    }

    @DrawableRes
    private fun getBackgroundResource(style: Style): Int = when (style) {
        Style.TOP -> R.drawable.segment_item_top_background
        Style.MIDDLE -> R.drawable.segment_item_middle_background
        Style.BOTTOM -> R.drawable.segment_item_bottom_background
        Style.SINGLE -> R.drawable.segment_item_single_background
        // NONE maps to 0, and setting background resource 0 removes the background.
        Style.NONE -> 0
    }

    enum class Style { TOP, MIDDLE, BOTTOM, SINGLE, NONE }
}
