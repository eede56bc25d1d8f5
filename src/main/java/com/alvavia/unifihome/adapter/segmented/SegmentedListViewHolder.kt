/*
 * A sealed pair of row holders, one holding a header TextView and one holding any item view, so a
 * when over them is exhaustive.
 */
package com.alvavia.unifihome.adapter.segmented

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

sealed class SegmentedListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class SegmentHeadViewHolder(val textView: TextView) : SegmentedListViewHolder(textView)
    class SegmentItemViewHolder(val view: View) : SegmentedListViewHolder(view)
}
