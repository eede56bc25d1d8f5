/*
 * Sets horizontal item offsets for a RecyclerView from each view's adapter position and the
 * adapter's item count.
 */
package com.alvavia.unifihome.ui.messages

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.util.MetricsUtils

/**
 * Spacing of the horizontal list of message cards: a small gap between cards and a wider margin
 * before the first and after the last one.
 */
class MessagesItemDecoration : RecyclerView.ItemDecoration() {

    private val gap = MetricsUtils.dpToPx(8)
    private val edge = MetricsUtils.dpToPx(16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edge else gap / 2
        // Two neighbours each add gap / 2, so cards end up one gap apart. A lone item has position
        // 0 equal to count - 1, so it gets edge on both sides.
        outRect.right = if (position == count - 1) edge else gap / 2
    }
}
