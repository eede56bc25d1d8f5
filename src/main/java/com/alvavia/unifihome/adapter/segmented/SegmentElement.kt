/*
 * Models a segmented list row as either a header or a wrapped item, and maps each kind to a fixed
 * RecyclerView view type number.
 */
package com.alvavia.unifihome.adapter.segmented

sealed class SegmentElement<T> {

    data class SegmentHead<T>(
        val header: Int,
        val itemBelongs: (T) -> Boolean
    ) : SegmentElement<T>()

    data class SegmentItem<T>(val item: T) : SegmentElement<T>()

    val viewType: Int
        get() = when (this) {
            is SegmentHead<T> -> HEAD_VIEW_TYPE
            is SegmentItem<T> -> ITEM_VIEW_TYPE
        }

    companion object {
        const val HEAD_VIEW_TYPE = 0
        const val ITEM_VIEW_TYPE = 1
    }
}
