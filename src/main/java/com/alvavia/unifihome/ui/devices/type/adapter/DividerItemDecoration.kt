/*
 * Adds a top gap to the rows the callback picks, asked for each row at layout time.
 */
package com.alvavia.unifihome.ui.devices.type.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a gap of offset pixels above each row for which the callback asks for one, so groups of
 * rounded rows stand apart.
 */
class DividerItemDecoration(
    private val offset: Int,
    private val callback: Callback
) : RecyclerView.ItemDecoration() {

    interface Callback {
        fun shouldAddOffset(position: Int): Boolean
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A row leaving the adapter reports NO_POSITION and gets no gap; if shouldAddOffset(4) is
        // true, row 4 starts offset pixels below row 3.
        if (position != RecyclerView.NO_POSITION && callback.shouldAddOffset(position)) {
            outRect.top = offset
        } else {
            outRect.top = 0
        }
    }
}
